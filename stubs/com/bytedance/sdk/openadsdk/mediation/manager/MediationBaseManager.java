// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; its ad server cannot be had).
// Plain: no ad is ever ready, so there is no eCPM to show.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    public boolean isReady() { return false; }
    public MediationAdEcpmInfo getShowEcpm() { return null; }
    public void destroy() { }
}
