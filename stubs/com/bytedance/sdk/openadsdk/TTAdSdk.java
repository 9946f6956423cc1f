// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; its ad server cannot be had).
// Plain: hands out the ad loader; preloading does nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import java.util.List;

public class TTAdSdk {
    public static class AdManager {
        public TTAdNative createAdNative(Context context) { return new TTAdNative(); }
    }

    public static class MediationManager {
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> infos, int parallelNum, int requestIntervalS) { }
    }

    public static AdManager getAdManager() { return new AdManager(); }

    public static MediationManager getMediationManager() { return new MediationManager(); }
}
