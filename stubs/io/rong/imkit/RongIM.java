// Stand-in for the Rong IM kit entry (io.rong.imkit.RongIM, not served; its server cannot be had).
// Plain: the backend stand-in's tokens read "<userId>:<secret>", and a connect answers success with
// that user id (a token of another form is refused as incorrect); nothing arrives afterwards.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private String userId;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        int colon = token == null ? -1 : token.indexOf(':');
        if (colon <= 0) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        INSTANCE.userId = token.substring(0, colon);
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(INSTANCE.userId);
    }

    public void disconnect() {
        userId = null;
    }

    public void logout() {
        userId = null;
    }
}
