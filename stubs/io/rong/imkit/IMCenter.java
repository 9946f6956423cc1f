// Stand-in for the Rong IM kit (io.rong.imkit, not served; its server cannot be had): keeps the listeners of
// received messages; no message arrives here.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> listeners = new ArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        listeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        listeners.remove(listener);
    }
}
