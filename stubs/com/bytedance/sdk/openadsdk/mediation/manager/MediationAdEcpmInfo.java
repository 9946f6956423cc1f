// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; its ad server cannot be had).
// Plain: an empty eCPM record (no ad is shown here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String getSdkName() { return ""; }
    public String getCustomSdkName() { return ""; }
    public String getSlotId() { return ""; }
    public String getEcpm() { return "0"; }
    public int getReqBiddingType() { return 0; }
    public String getErrorMsg() { return ""; }
    public String getRequestId() { return ""; }
    public String getRitType() { return ""; }
    public String getAbTestId() { return ""; }
    public String getScenarioId() { return ""; }
    public String getSegmentId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public java.util.Map<String, String> getCustomData() { return null; }
}
