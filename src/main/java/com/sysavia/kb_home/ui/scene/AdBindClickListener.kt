/*
 * Handles the choice made in the ad-bind dialog. Flag 0 opens the VIP dialog page if web config is
 * loaded; if not, it sets play state 3 and requests the config. Any other flag shows a rewarded ad
 * using the stored ad config.
 */
package com.sysavia.kb_home.ui.scene

import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.extension.openFullWebPageWithVoucher
import com.sysavia.kb_home.widget.AdBindDialog
import com.sysavia.kb_user.bean.UserEnergy

internal class AdBindClickListener(
    private val energy: UserEnergy,
    private val activity: PlayChapterXActivity,
    private val config: UserAdConfig
) : AdBindDialog.OnClickListener {

    override fun onClick(operateFlag: Int) {
        // Only flag 0 leads to the VIP page; every other value, such as 1, goes to the rewarded ad
        // below.
        if (operateFlag == 0) {
            val userVipType = energy.userVipType
            if (userVipType > 0) {
                val webConfigInfo = activity.webConfigInfo
                if (null != webConfigInfo) {
                    activity.openFullWebPageWithVoucher(webConfigInfo.webExtra.vipDialog)
                } else {
                    // The page URL comes from web config, so without it this tap only sets state 3
                    // and requests the config; no page opens.
                    activity.setPlayState(3)
                    activity.loginViewModel.shareConfig()
                }
            } else if (userVipType < 1) {
                val webConfigInfo = activity.webConfigInfo
                if (null != webConfigInfo) {
                    activity.openFullWebPageWithVoucher(webConfigInfo.webExtra.vipDialog)
                } else {
                    activity.setPlayState(3)
                    activity.loginViewModel.shareConfig()
                }
            }
        } else {
            activity.showRewardAd(config)
        }
    }
}
