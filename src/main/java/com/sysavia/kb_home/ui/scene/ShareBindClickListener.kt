/*
 * Routes taps from the chapter share dialog. Replay needs unlimited energy or a positive balance,
 * or it hands off to energy handling. Share codes are handled when user info is present, or
 * fetched first.
 */
package com.sysavia.kb_home.ui.scene

import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_user.bean.UserEnergy

internal class ShareBindClickListener(
    private val energy: UserEnergy,
    private val activity: PlayChapterXActivity
) : ChapterShareBindDialog.OnClickListener {

    /**
     * 30 is the replay choice; 10 (share) and 20 (forward) go to handleShareResult().
     */
    override fun onClick(type: Int) {
        if (30 == type) {
            val maxEnergyType = energy.maxEnergyType
            val energyValue = energy.energy
            // maxEnergyType 1 allows replay at any balance; for example, balance 0 with type 1
            // still replays, while type 0 with balance 0 goes to handleEnergy.
            if (maxEnergyType == 1 || energyValue > 0) {
                activity.homeViewModel.replay(ReplayReq(activity.playId))
            } else {
                activity.handleEnergy(energy)
            }
        } else {
            // The code is stored first, so it is already set whether it is handled now or
            // after the refresh.
            activity.shareMenuCode = type
            // Without cached user info, nothing is handled here; only a user info request is made.
            if (null != activity.getUserInfo()) {
                activity.handleShareResult()
            } else {
                activity.loginViewModel.getUserInfo()
            }
        }
    }

    override fun onUserFollowClick() {

    }

    override fun onWavClick() {
        // Options are enabled before the novels reload.
        activity.isOptionsEnabled = true
        activity.loadAllNovels()
    }

    /**
     * Opens the VIP center page if web config is loaded; if not, it only requests the config.
     */
    override fun onEnergyClick() {
        val webConfigInfo = activity.webConfigInfo
        if (null != webConfigInfo) {
            activity.openWebPageWithVoucher(webConfigInfo.webExtra.vipCenterPage)
        } else {
            activity.loginViewModel.shareConfig()
        }
    }

}
