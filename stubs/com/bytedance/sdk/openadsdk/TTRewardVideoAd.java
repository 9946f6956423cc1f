// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served). Plain: every load reports no fill,
// so no ad is ever shown; only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Never handed out by this stand-in (every reward video load reports no fill). */
public interface TTRewardVideoAd {
    MediationBaseManager getMediationManager();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onSkippedVideo();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
