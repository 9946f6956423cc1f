// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; its ad server cannot be had).
// Plain: never handed out (every request reports no fill); a shown ad only closes, it grants no reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onSkippedVideo();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public MediationBaseManager getMediationManager() { return null; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity) {
        if (listener != null) listener.onAdClose();
    }
}
