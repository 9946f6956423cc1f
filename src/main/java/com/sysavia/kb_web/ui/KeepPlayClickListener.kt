/*
 * Handles the mode chosen in KeepPlayBindDialog: it stores the mode on the activity, then asks
 * homeViewModel to restart the play when an agent id is present.
 */
package com.sysavia.kb_web.ui

import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.widget.KeepPlayBindDialog

class KeepPlayClickListener(private val activity: SceneDetailWebActivity) :
    KeepPlayBindDialog.OnClickListener {
    override fun onClick(mode: Int) {
        // The mode is stored first because the activity's restart observer reads it when the
        // response arrives. This happens even if no request follows.
        activity.setRestartMode(mode)
        // With a null agentId no restart request is sent, so the dialog choice has no visible
        // effect.
        activity.getAgentId()?.let {
            activity.homeViewModel.restart(
                RestartReq(
                    activity.getPlayId(), mode, it
                )
            )
        }
    }

}
