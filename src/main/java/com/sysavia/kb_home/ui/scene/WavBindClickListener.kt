/*
 * Applies a voice picked in the voice dialog by its jump type. Type 0 selects the voice: it sets
 * the activity's voice and label, saves the voice for an existing play, updates the share dialog
 * and plays the paragraph. Types 1 and 2 open the VIP center or fetch config, type 3 opens voice
 * cloning, and other types do nothing.
 */
package com.sysavia.kb_home.ui.scene

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_home.widget.ChooseWavBindDialog
import com.sysavia.kb_user.bean.UpdateVoiceReq
import com.sysavia.kb_user.bean.UserVoiceInfo

internal class WavBindClickListener(private val activity: PlayChapterXActivity) : ChooseWavBindDialog.OnClickListener {

    override fun onClick(info: UserVoiceInfo) {
        if (info.jumpType == 0) {
            activity.userVoiceInfo = info
            // selectedVoiceType is set before the update request below, because that request reads
            // it.
            activity.selectedVoiceType = info.voiceType
            activity.mBind.wavType.text = info.voiceDesc

            // The voice is sent through updateVoice only when a play exists; without one, the
            // choice stays on the activity alone.
            activity.createPlayInfo?.let { createPlayInfo ->
                activity.loginViewModel.updateVoice(UpdateVoiceReq(playId=createPlayInfo.playId,voiceType = activity.selectedVoiceType))
            }

            activity.chapterShareDialog?.updateUserVoiceInfo(info)
            activity.playParagraphVoice(true)
        } else if (1 == info.jumpType) {
            val webConfigInfo = activity.webConfigInfo
            if (null != webConfigInfo) {
                // Types 1 and 2 act the same: they open the VIP center page, or request web config
                // if it is not loaded yet.
                activity.openWebPageWithVoucher(webConfigInfo.webExtra.vipCenterPage)
            } else {
                activity.loginViewModel.shareConfig()
            }
        } else if (2 == info.jumpType) {
            val webConfigInfo = activity.webConfigInfo
            if (null != webConfigInfo) {
                activity.openWebPageWithVoucher(webConfigInfo.webExtra.vipCenterPage)
            } else {
                activity.loginViewModel.shareConfig()
            }
        } else if (3 == info.jumpType) { //声音复刻
            // The route is a path string, so it must match the path the cloning screen is
            // registered under.
            ARouter.getInstance().build("/kb_home/ui/CloneWavActivity").navigation()
        }
    }

}
