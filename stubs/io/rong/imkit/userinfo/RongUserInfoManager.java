// Stand-in for Rong IM kit's RongUserInfoManager (the IM SDK is not served): the user cache the app refreshes
// after editing a profile, kept in memory.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;
import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        cache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return cache.get(userId);
    }
}
