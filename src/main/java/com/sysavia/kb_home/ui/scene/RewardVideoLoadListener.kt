/*
 * Waits for a rewarded video to finish caching, then shows it through the shared RewardAdUtil,
 * with a RewardAdListener bound to the activity.
 */
package com.sysavia.kb_home.ui.scene

import com.sysavia.kb_ad.util.OnLoadAdListener
import com.sysavia.kb_ad.util.RewardAdUtil
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.extension.logDebug

import kotlin.jvm.internal.Ref

internal class RewardVideoLoadListener(
    private val adIdRef: Ref.ObjectRef<String?>,
    private val config: UserAdConfig,
    private val activity: PlayChapterXActivity
) : OnLoadAdListener {
    override fun onRewardVideoAdLoad() {
        "onRewardVideoAdLoad".logDebug()
    }

    override fun onRewardVideoCached() {
        // The ad id is read from the ref at cache time, not at construction, so a later value set
        // in the ref is used.
        RewardAdUtil.getInstance()
            .showRewardVideoAd(adIdRef.element, config, activity, RewardAdListener(activity))
    }
}
