/*
 * Handles the callbacks of one send request for the tab at the given position and writes the
 * results back into the fragment. onObserveId stores the returned chat, feed and send ids.
 * onObserveData branches on the success flag, and onObserveMsgType reacts to two special message
 * types.
 */
package com.sysavia.kb_home.ui.develop

import android.graphics.Color
import android.os.Looper
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.hideKeyboard
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.ExploreBindDialog
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.SendFeedStreamReq
import com.sysavia.kb_home.ui.SendFeedCallback

class SendFeedStreamCallback(
    private val req: SendFeedStreamReq,
    private val fragment: DevelopFragment,
    private val position: Int
) : SendFeedCallback {
    override fun onObserveData(it: String, success: Boolean) {
        if (success) {
            KVUtil.getString("user_id")
            // Only voice messages request an OSS STS token of type voice after a successful send.
            if ("user_voice" == req.type) {
                fragment.homeViewModel.ossSts(OssStsReq("voice"))
            }
            fragment.setSendButtonState(1)
            // Novice status is reported only when the sent text is not blank.
            if (req.content.isNotBlank()) {
                fragment.reportNoviceStatus(position)
            }
        } else {
            ("回复数据${it}").logDebug()
            // When success is false, the string is passed on as reply data along with the
            // fragment's current feed id and ASR result.
            fragment.deliverAiReply(fragment.feedId, fragment.asrResult, it)
            ("消息回调2--${Looper.myLooper() == Looper.getMainLooper()}").logDebug()
        }
    }

    override fun onObserveId(
        chatId0: String,
        feedId: String?,
        sendChatId0: String
    ) {
        fragment.setCurrentChatId(chatId0)
        fragment.setFeedId(feedId)
        fragment.setSendChatId(sendChatId0)
        fragment.mBind.userAsk.setTextColor(Color.parseColor("#FFD7C1AA"))
        ("oss上传文件名字和路径--${fragment.sendChatId}——————${fragment.ossBucket}-----${fragment.ossPath}").logDebug()
    }

    override fun onObserveMsgType(msgType: Int?) {
        ("sse回复 msgType--$msgType").logDebug()
        // Type 30001 hides the keyboard, shows the bind dialog and sets the send button to state
        // 1. Type -1 only sets that state, and any other value is just logged.
        if (30001 == msgType) {
            fragment.requireContext().hideKeyboard(fragment.mBind.etSend)
            ExploreBindDialog().show(fragment.childFragmentManager)
            fragment.setSendButtonState(1)
        } else if (-1 == msgType) {
            fragment.setSendButtonState(1)
        }
    }

}
