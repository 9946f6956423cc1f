// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served). Plain: every load reports no fill,
// so no ad is ever shown; only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public interface MediationAdEcpmInfo {
    String getSdkName();
    String getCustomSdkName();
    String getSlotId();
    String getEcpm();
    int getReqBiddingType();
    String getErrorMsg();
    String getRequestId();
    String getRitType();
    String getAbTestId();
    String getScenarioId();
    String getSegmentId();
    String getChannel();
    String getSubChannel();
    Map<String, String> getCustomData();
}
