// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served). Plain: every load reports no fill,
// so no ad is ever shown; only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    boolean isReady();
    MediationAdEcpmInfo getShowEcpm();
    void destroy();
}
