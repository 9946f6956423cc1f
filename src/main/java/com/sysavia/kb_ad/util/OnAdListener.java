/*
 * Caller callbacks forwarded by RewardAdUtil while a reward video plays, including the reward
 * details and an eCPM string.
 */
package com.sysavia.kb_ad.util;

import com.sysavia.kb_ad.bean.RewardBundleModel;

public interface OnAdListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose() ;


    void onVideoComplete();

    void onSkippedVideo();

    /**
     * ecpm is null when the held ad has no mediation show info.
     */
    void onRewardArrived(RewardBundleModel rewardBundleModel,String ecpm);
}
