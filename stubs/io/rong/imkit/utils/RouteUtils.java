// Stand-in for the Rong IM kit (io.rong.imkit, not served): which of the app's screens stands for each kit screen.
package io.rong.imkit.utils;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {
    public enum RongActivityType { ConversationListActivity, ConversationActivity }

    private static final Map<RongActivityType, Class<?>> ACTIVITIES = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<?> activity) {
        ACTIVITIES.put(type, activity);
    }
}
