/*
 * Handles rewarded-ad events for the playback activity. When a reward arrives, it raises the ad
 * view count by one and sends the ecpm, as a whole number, in an energy reward request. All other
 * events only log.
 */
package com.sysavia.kb_home.ui.scene

import android.text.TextUtils

import com.sysavia.kb_ad.bean.RewardBundleModel
import com.sysavia.kb_ad.util.OnAdListener
import com.sysavia.kb_common.bean.AdRewardEnergyReq
import com.sysavia.kb_common.extension.logDebug

internal class RewardAdListener(private val activity: PlayChapterXActivity) : OnAdListener {
    override fun onRewardArrived(
        rewardItem: RewardBundleModel,
        ecpm: String
    ) {
        activity.setAdViewCount(activity.adViewCount + 1)
        rewardItem.rewardAmount
        "激励onRewardArrived---$ecpm".logDebug()
        var price = 0
        if (!TextUtils.isEmpty(ecpm)) {
            // The ecpm text is parsed as a double and cut toward zero, so "12.9" becomes 12. An
            // empty string leaves price at 0. Non-numeric text throws NumberFormatException.
            price = ecpm.toDouble().toInt()
        }
        activity.commonModel.adRewardEnergy(AdRewardEnergyReq(price))
    }

    override fun onSkippedVideo() {
        "onSkippedVideo".logDebug()
    }

    override fun onAdShow() {
        "onAdShow".logDebug()
    }

    override fun onAdClose() {
        "onAdClose".logDebug()
    }

    override fun onVideoComplete() {
        "onVideoComplete".logDebug()
    }

    override fun onAdVideoBarClick() {
        "onAdVideoBarClick".logDebug()
    }
}
