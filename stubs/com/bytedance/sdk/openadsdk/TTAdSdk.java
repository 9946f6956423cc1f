// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served). Plain: every load reports no fill,
// so no ad is ever shown; only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** the SDK's "no ad" error code */
    public static final int NO_FILL = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                    listener.onError(NO_FILL, "no fill");
                }

                @Override
                public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                    listener.onError(NO_FILL, "no fill");
                }
            };
        }

        @Override
        public int getThemeStatus() {
            return 0;
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** preloads nothing */
    public static com.bytedance.sdk.openadsdk.mediation.manager.MediationManager getMediationManager() {
        return (context, infos, parallel, total) -> { };
    }
}
