/*
 * Loads, shows and re-preloads rewarded video ads through the ad SDK from one shared instance.
 * loadRewardVideoAd sends a screen-sized request, and both its load callback and its cache-with-ad
 * callback store the ad in mTTRewardVideoAd. showRewardVideoAd needs that field set; it attaches a
 * new interaction listener and plays the ad. On close the field is cleared and a mediation preload
 * of the first configured reward slot starts. Reward callbacks pass the reward details and the
 * held ad's eCPM to the caller, and destroy releases the ad and all listeners.
 */
package com.sysavia.kb_ad.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.sysavia.kb_ad.bean.RewardBundleModel;
import com.sysavia.kb_common.bean.UserAdConfig;
import com.sysavia.kb_common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardAdUtil {
    private static RewardAdUtil instance;
    public static String TAG = "RewardAdUtil";
    /**
     * The held ad: set by the load and cache callbacks, read by showRewardVideoAd and the reward
     * callback, and cleared on close and by destroy.
     */
    public TTRewardVideoAd mTTRewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    public TTAdNative.RewardVideoAdListener mRewardVideoListener;
    /**
     * Set only through the setters and cleared by destroy. The load and show paths capture their
     * own parameters instead of reading these fields.
     */
    public OnAdListener onAdListener;
    public OnLoadAdListener onLoadAdListener;

    private RewardAdUtil() {


    }

    /**
     * Logs the ad's show info and reads a ready manager's eCPM. A null ad throws on the first
     * line.
     */
    private TTRewardVideoAd findVideoAd(TTRewardVideoAd ad) {
            MediationBaseManager manager = ad.getMediationManager();

            printShowInfo(ad);
            if (manager != null && manager.isReady()) {
                MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                if (showEcpm != null) {
                    showEcpm.getEcpm();
                }
            }
        return null;
    }

    public static RewardAdUtil getInstance() {
        // The same double-checked lazy creation as getInstance in BannerAdUtil.
        if (instance == null) {
            synchronized (RewardAdUtil.class) {
                if (instance == null) {
                    instance = new RewardAdUtil();
                }
            }
        }
        return instance;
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

    private void mediationPreloadAds(String codeId, UserAdConfig config,Activity activity) {
        // Returns without preloading when the config, its Android section or its reward slot list
        // is missing or empty.
        if (config == null || config.getAndroid() == null) {
            return;
        }
        ArrayList<String> rewardAd = config.getAndroid().getRewardAd(); // 激励视频广告
        if (rewardAd == null || rewardAd.size() <= 0) {
            return;
        }

        //根据广告位ID创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(AppUtils.getPhoneWidthPixels(activity), AppUtils.getPhoneHeightPixels(activity))
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("能量") //奖励的名称
                        .setRewardAmount(config.getAdAddEnergy())  //奖励的数量
                        .build())
                .build();

        // 只预加载第一个激励视频广告位
        List<String> primeRitList = new ArrayList<>();
        // Only the first configured reward slot id goes into the preload list, while the AdSlot
        // itself carries codeId.
        primeRitList.add(rewardAd.get(0));

        //请求ad预加载请求
        MediationPreloadRequestInfo adm = new MediationPreloadRequestInfo(7,
                adSlot, primeRitList);
        List<IMediationPreloadRequestInfo> preloadInfos = new ArrayList<>();
        preloadInfos.add(adm);
        // When called from onAdClose, the activity used is the one captured when the ad was shown.
        TTAdSdk.getMediationManager().preload(activity, preloadInfos, 2, 2);
    }

    /**
     * @function: 页面退出后，释放所有资源
     */
    public void destroy() {
        // Releases the mediation manager, then drops the held ad and listeners.
        if (this.mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            this.mTTRewardVideoAd.getMediationManager().destroy();
        }
        // With the field null, showRewardVideoAd logs and returns until a new load stores another
        // ad.
        this.mTTRewardVideoAd = null;
        this.mRewardVideoAdInteractionListener = null;
        this.mRewardVideoListener = null;
        this.onAdListener = null;
        this.onLoadAdListener = null;
    }

    /**
     * Returns the show eCPM string and logs it. The result is null when the ad, its manager or its
     * show info is missing.
     */
    public String getAdEcpm(TTRewardVideoAd rewardVideoAd) {
        if (rewardVideoAd == null || rewardVideoAd.getMediationManager() == null) {
            return null;
        }
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                Log.d("ad收益", showEcpm.getEcpm());
                return showEcpm.getEcpm();
            }
        }
        return null;
    }


    /**
     * The parameter shadows the field of the same name, so the callbacks notify the listener
     * passed to this call.
     */
    public void initListeners(OnLoadAdListener onLoadAdListener) {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.i(TAG, "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward load success");
                // From here on showRewardVideoAd accepts the ad, even before the cache callback
                // fires.
                mTTRewardVideoAd = ad;
                if (onLoadAdListener != null) {
                    onLoadAdListener.onRewardVideoAdLoad();
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "reward cached success 2");
                mTTRewardVideoAd = ad;
                if (onLoadAdListener != null) {
                    onLoadAdListener.onRewardVideoCached();
                }

                printShowInfo(ad);


            }
        };
    }


    /**
     * userAdConfig, activity and mediaId are captured only for the preload that starts on close.
     */
    public void initVideoListener(UserAdConfig userAdConfig, Activity activity, OnAdListener onAdListener,String mediaId) {
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
                if (onAdListener != null) {
                    onAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
                if (onAdListener != null) {
                    onAdListener.onAdVideoBarClick();
                }

            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close");
                if (onAdListener != null) {
                    onAdListener.onAdClose();
                }
                // The closed ad cannot be shown again, because the field is cleared before the
                // preload starts.
                mTTRewardVideoAd = null;
                // mediaId is the codeId that was passed to showRewardVideoAd.
                mediationPreloadAds(mediaId, userAdConfig,activity);
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
                if (onAdListener != null) {
                    onAdListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only logged. The reward reaches the caller through onRewardArrived.
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
                if (onAdListener != null) {
                    onAdListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                // Reads the reward name, amount and proposed percentage from the extra info
                // Bundle.
                RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived " +
                        "\n奖励是否有效：" + isRewardValid +
                        "\n奖励类型：" + rewardType +
                        "\n奖励名称：" + rewardBundleModel.getRewardName() +
                        "\n奖励数量：" + rewardBundleModel.getRewardAmount() +
                        "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose()
                );

                if (onAdListener != null) {
                    // getAdEcpm returns null when no ad is held, so the caller may receive a null
                    // eCPM.
                    onAdListener.onRewardArrived(rewardBundleModel,getAdEcpm(mTTRewardVideoAd));
                }
            }
        };
    }


    public void loadRewardVideoAd(String codeId, UserAdConfig config, Activity activity, OnLoadAdListener onLoadAdListener) {
        // The express size is the screen width and height in pixels. config.getAdAddEnergy() is
        // read for the reward amount, so a null config throws here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(AppUtils.getPhoneWidthPixels(activity), AppUtils.getPhoneHeightPixels(activity))
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("能量") //奖励的名称
                        .setRewardAmount(config.getAdAddEnergy())  //奖励的数量
                        .build())
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Must run before the request, which is handed mRewardVideoListener bound to this call's
        // OnLoadAdListener.
        initListeners(onLoadAdListener);

        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    public void printShowInfo(TTRewardVideoAd rewardVideoAd) {
        // Returns without logging when the ad or its manager is null. A missing show eCPM also
        // logs nothing.
        if (rewardVideoAd == null || rewardVideoAd.getMediationManager() == null) {
            return;
        }
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }

    }

    public void setOnAdListener(OnAdListener onAdListener) {
        // Only stores the listener. loadRewardVideoAd and showRewardVideoAd use their own
        // arguments.
        this.onAdListener = onAdListener;
    }

    public void setOnLoadAdListener(OnLoadAdListener onLoadAdListener) {
        this.onLoadAdListener = onLoadAdListener;
    }

    public void showRewardVideoAd(String codeId, UserAdConfig config, Activity activity, OnAdListener onAdListener) {
        // Showing requires an ad stored by a completed load or cache callback.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // codeId and config are used only for the preload started when the ad closes.
        initVideoListener(config, activity, onAdListener,codeId);
        // The listener is attached before playback so that the first show callback reaches the
        // caller.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }


}
