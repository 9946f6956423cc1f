// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served). Plain: every load reports no fill,
// so no ad is ever shown; only the members the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
