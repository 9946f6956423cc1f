/*
 * Dispatches chat menu choices by numeric type: 10 loads the share config, 20 confirms and then
 * clears the current agent's chat record, and 30 opens the tip-off page with the user id. Any
 * other type does nothing.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_home.bean.ClearChatRecordReq
import com.sysavia.kb_home.widget.ChatMenuBindDialog
import com.jalvalin.dialog.BaseDialogHelper

import com.alibaba.android.arouter.launcher.ARouter

class ChatMenuClickListener(private val activity: ChatActivity) : ChatMenuBindDialog.OnClickListener {
    override fun onClick(type: Int) {
        if (10 == type) {//分享聊天
            activity.homeViewModel.loadShareConfig()
        } else if (20 == type) {//清空聊天记录
            // With a null agentId, no confirmation dialog is shown.
            activity.agentId?.let {
                with(BaseDialogHelper) { activity.showNormalDialog(
                    "确定清空聊天记录吗",
                    "", "确定", "取消", null
                ) {
                    val req = ClearChatRecordReq(it)
                    activity.homeViewModel.clearChatRecord(req)
                } }
            }

        } else if (30 == type) {//举报/投诉
            ARouter.getInstance().build("/kb_home/ui/TipOffActivity").withString("user_id", activity.buildUserId).navigation()
        }
    }
}
