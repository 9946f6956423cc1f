// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; its ad server cannot be had).
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo { }
