/*
 * Loads and shows a single express banner ad through the ad SDK from one shared instance.
 * loadBannerAd builds a slot with a 12 dp side margin and a 60 dp height, installs a load callback
 * and starts the request. A successful load destroys any held banner, keeps the first new one and
 * notifies the caller. showBannerAd then attaches fresh click, render and dislike callbacks and
 * places the banner view in the given container, so it has nothing to show until a load has
 * finished. onDestroy releases the banner and the show callbacks.
 */
package com.sysavia.kb_ad.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.sysavia.kb_common.util.AppUtils;

import java.util.List;

public class BannerAdUtil {
    /**
     * The shared instance, created on the first getInstance call.
     */
    private static BannerAdUtil instance;
    public static String TAG = "BannerAdUtil";
    /**
     * The banner currently held: set by the load callback, read by showBannerAd and cleared by
     * onDestroy.
     */
    private TTNativeExpressAd mBannerAd;
    /**
     * Holds the time in ms of the last successful load. It stays 0 until one succeeds, and the
     * render callbacks log the time elapsed since it.
     */
    private long startTime = 0;
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    /**
     * Rebuilt on each loadBannerAd call so that it captures that call's OnLoadAdListener.
     */
    private TTAdNative.NativeExpressAdListener mBannerListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;


    private BannerAdUtil() {


    }

    /**
     * Logs the show eCPM info of every ad's mediation manager and reads the eCPM of ready
     * managers. A null list throws when iterated.
     */
    private TTNativeExpressAd findBannerAd(List<TTNativeExpressAd> nativeExpressAds) {
        for (TTNativeExpressAd ad : nativeExpressAds) {
            MediationBaseManager manager = ad.getMediationManager();
            printShowInfo(manager);
            if (manager != null && manager.isReady()) {
                MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                if (showEcpm != null) {
                    showEcpm.getEcpm();
                }
            }
        }
        return null;
    }

    public static BannerAdUtil getInstance() {
        // The unlocked check avoids synchronising once the instance exists. The inner check stops
        // two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (BannerAdUtil.class) {
                if (instance == null) {
                    instance = new BannerAdUtil();
                }
            }
        }
        return instance;
    }

    private void initListeners(final OnLoadAdListener onLoadAdListener) {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "banner load fail: errCode: " + errCode + ", errMsg: " + errMsg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is only logged, and any banner already held stays in place.
                if (ads != null && ads.size() > 0) {
                    Log.d(TAG, "banner load success" + ads.size());
                    // The old banner is destroyed before the field is overwritten, so at most one
                    // loaded banner stays alive.
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }
                    // Only the first ad of the list is kept.
                    mBannerAd = ads.get(0);
                    // 30 * 1000 = 30000 is passed as the slide interval.
                    mBannerAd.setSlideIntervalTime(30 * 1000);

                    startTime = System.currentTimeMillis();

                    if (onLoadAdListener != null) {
                        // Banner loads report success through onRewardVideoCached.
                        // onRewardVideoAdLoad is never called on this path.
                        onLoadAdListener.onRewardVideoCached();
                    }
                    printShowInfo(mBannerAd.getMediationManager());
                } else {
                    Log.d(TAG, "banner load success, but list is null");
                }
            }
        };
    }

    /**
     * Writes all the eCPM info fields into one debug log entry. A null argument throws on the
     * first getter.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo mMediationAdEcpmInfo) {
        Log.d(TAG, "EcpmInfo: \n" +
                "SdkName: " + mMediationAdEcpmInfo.getSdkName() + ",\n" +
                "CustomSdkName: " + mMediationAdEcpmInfo.getCustomSdkName() + ",\n" +
                "SlotId: " + mMediationAdEcpmInfo.getSlotId() + ",\n" +
                "Ecpm: " + mMediationAdEcpmInfo.getEcpm() + ",\n" +
                "ReqBiddingType: " + mMediationAdEcpmInfo.getReqBiddingType() + ",\n" +
                "ErrorMsg: " + mMediationAdEcpmInfo.getErrorMsg() + ",\n" +
                "RequestId: " + mMediationAdEcpmInfo.getRequestId() + ",\n" +
                "RitType: " + mMediationAdEcpmInfo.getRitType() + ",\n" +
                "AbTestId: " + mMediationAdEcpmInfo.getAbTestId() + ",\n" +
                "ScenarioId: " + mMediationAdEcpmInfo.getScenarioId() +
                ",\n" + "SegmentId: " + mMediationAdEcpmInfo.getSegmentId() +
                ",\n" + "Channel: " + mMediationAdEcpmInfo.getChannel() +
                ",\n" + "SubChannel: " + mMediationAdEcpmInfo.getSubChannel() +
                ",\n" + "customData: " + mMediationAdEcpmInfo.getCustomData()
        );
    }

    /**
     * Builds new interaction and dislike callbacks bound to the given listener and container. They
     * take effect only when showBannerAd attaches them to the banner.
     */
    public void initBannerListener(final OnBannerAdListener onBannerAdListener, final FrameLayout bannerContainer) {
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "banner clicked");
                if (onBannerAdListener != null) {
                    onBannerAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "banner showed");
                if (onBannerAdListener != null) {
                    onBannerAdListener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                // The elapsed time is measured from the last successful load, not from the show
                // call.
                Log.d(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg +
                        "render fail:" + (System.currentTimeMillis() - startTime));
                if (onBannerAdListener != null) {
                    onBannerAdListener.onRenderFail();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "banner render success" +
                        "render suc:" + (System.currentTimeMillis() - startTime));
                if (onBannerAdListener != null) {
                    onBannerAdListener.onRenderSuccess();
                }
            }
        };
        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason clears the container, which removes the banner view,
                // before the caller is told through onSelected.
                ViewGroup group = bannerContainer;
                if (group != null) {
                    group.removeAllViews();
                }
                Log.d(TAG, "banner closed");
                if (onBannerAdListener != null) {
                    onBannerAdListener.onSelected();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };

    }

    /**
     * The request is asynchronous: the result arrives later through mBannerListener, not as a
     * return value.
     */
    public void loadBannerAd(String codeId, Activity activity, OnLoadAdListener onLoadAdListener) {
        // The image size is given in pixels and the express size in dp, and both keep a 12 dp
        // margin. For example, a 1080 px wide screen at density 3 gives an express width of 1080 /
        // 3 - 12 = 348 dp, with a height of 60 dp.
        AdSlot adSlot = new AdSlot.Builder()
                //改成自己申请的代码位ID
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AppUtils.getPhoneWidthPixels(activity) - AppUtils.dp2px(activity, 12f), AppUtils.dp2px(activity, 60f))
                //模板广告的广告容器的宽高，单位dp。此项必填
                .setExpressViewAcceptedSize(AppUtils.getPhoneWidthPixels(activity) / activity.getResources().getDisplayMetrics().density - 12f, 60f)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // A new native loader is created on each call, bound to the given activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // This must run before the request, because the request is handed mBannerListener, which
        // is otherwise null or bound to an earlier call's OnLoadAdListener.
        initListeners(onLoadAdListener);
        //加载广告
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerListener);
        Log.d("adtheme", TTAdSdk.getAdManager().getThemeStatus() + "");
    }

    /**
     * Destroys the held banner if there is one and clears the field and the show callbacks.
     */
    public void onDestroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        mBannerInteractionListener = null;
        mDislikeCallback = null;

    }

    /**
     * Nothing is logged when the manager is null or has no show eCPM info yet.
     */
    public void printShowInfo(MediationBaseManager manager) {
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    public void showBannerAd(Activity activity, FrameLayout bannerContainer, OnBannerAdListener onBannerAdListener) {
        // The callbacks are rebuilt before the null check, so even a call with no loaded banner
        // replaces the previous ones.
        initBannerListener(onBannerAdListener, bannerContainer);
        if (mBannerAd != null) {
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            //使用默认个性化模板中默认dislike弹出样式
            mBannerAd.setDislikeCallback(activity, mDislikeCallback);
            View adView = mBannerAd.getExpressAdView();
            // The view is added only when both the view and the container exist; otherwise the
            // callbacks are attached but nothing is displayed.
            if (adView != null && bannerContainer != null) {
                // Clearing the container first means repeated shows leave a single banner view in
                // it.
                bannerContainer.removeAllViews();
                int phoneWidthPixels = AppUtils.getPhoneWidthPixels(activity);
                int width = phoneWidthPixels - AppUtils.dp2px(activity, 12f);
                int height = AppUtils.dp2px(activity, 60f);
                // Gravity 1 is Gravity.CENTER_HORIZONTAL. The width in px is the screen width
                // minus 12 dp and the height is 60 dp, which matches the sizes sent in the load
                // request.
                bannerContainer.addView(adView, new FrameLayout.LayoutParams(width, height, 1));
            }

        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }

    }

    /**
     * Hooks for the caller, forwarded from the banner callbacks. onSelected fires after a dislike
     * reason is chosen and the container has been cleared.
     */
    public interface OnBannerAdListener {
        void onAdShow();

        void onAdClicked();

        void onSelected();

        void onRenderSuccess();

        void onRenderFail();
    }

}
