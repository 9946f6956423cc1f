/*
 * Handles a speech-recognition result: on the UI thread it drops the text if recording was
 * cancelled, otherwise hides the waveform layout and sends the text to the chat stream as
 * user_voice, together with the activity's recorded file path.
 */
package com.sysavia.kb_home.ui

import android.view.View

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_home.databinding.ActivityChatBinding

/**
 * 描述:语音识别结果回调，在主线程发送识别出的文字
 */
class AsrResultStringAction(private val activity: ChatActivity) :
    (String) -> Unit {
    override operator fun invoke(asrResult: String) {
        activity.runOnUiThread {
            if (activity.isRecordCancelled) {
                return@runOnUiThread
            }
            "实时语音录制状态回调 $asrResult".logDebug()
            (activity.mBind as ActivityChatBinding).wavLayout.visibility =
                View.GONE
            // The voice message reuses the chat and text ids of the latest ai_text entry. When
            // there is no such entry, both ids are sent as empty strings.
            val decodeString = activity.chatAdapter.findLastLogOfType(
                "ai_text"
            )
            if (decodeString != null) {
                activity.sendChatStream(
                    SendChatStreamReq(
                        activity.agentId,
                        "user_voice", asrResult,
                        decodeString.chatId,
                        decodeString.textId,
                        activity.recordFilePath
                    )
                )
            } else {
                activity.sendChatStream(
                    SendChatStreamReq(
                        activity.agentId,
                        "user_voice", asrResult, "", "",
                        activity.recordFilePath
                    )
                )
            }
        }
    }
}
