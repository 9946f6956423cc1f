/*
 * Takes a speech-recognition result and handles it on the UI thread unless recording was
 * cancelled. It shows the text in the input box, hides the waveform panel and sends the text as a
 * user_voice message. The message goes to the agent on the current page of the current tab.
 */
package com.sysavia.kb_home.ui.develop

import android.view.View
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.SendFeedStreamReq

class AsrResultCallback(private val fragment: DevelopFragment) : (String) -> Unit {
    override fun invoke(asrResult: String) {
        fragment.requireActivity().runOnUiThread {
            if (!fragment.recordCancel) {
                fragment.mBind.userAsk.setText(asrResult)
                fragment.mBind.clWav.visibility = View.GONE
                val p = fragment.currentPos
                val agentId = (fragment.fragments[p] as AgentFragment).run {
                    if (currentPage < agentInfoList.size) {
                        agentInfoList[currentPage].agentId
                    } else {
                        // If the page index is past the end of the agent list, nothing is sent,
                        // although the text is already shown.
                        return@runOnUiThread
                    }
                }
                //发送消息
                val chatId = fragment.currentChatId
                val textId = fragment.currentTextId
                ("实时语音识别发送结果--$asrResult").logDebug()
                fragment.sendFeedStream(
                    p,
                    SendFeedStreamReq(
                        chatId,
                        asrResult,
                        agentId,
                        "user_voice",
                        textId,
                        0
                    )
                )
            }
        }
    }
}
