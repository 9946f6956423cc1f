/*
 * Streams a chat reply over server-sent events and hands each piece to a ShareCallback through
 * BaseApplication.post. The request is turned into JSON, AES-encrypted, wrapped in Req and turned
 * into JSON again to form the POST body. Each parsed event is routed by msgType. Type 2 reports
 * the ids of the exchange. Type 3 appends to a shared buffer and pushes the partial text. Type 1
 * pushes the buffer with true, and anything else, or a failure as -1, goes to onResult.
 */
package com.sysavia.kb_home.viewmodel

import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_common.util.VibratorUtil
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_home.ui.ShareCallback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

suspend fun HomeViewModel.sendChatStreamRequest(
    sendChatStreamReq: SendChatStreamReq,
    observeListener: ShareCallback,
) {
    val reqData = Req(AESUtil.aesEncrypt(Gson().toJson(sendChatStreamReq)))
    val req =
        Request.Builder().url("${RetrofitManager.BASE_URL}/sysavia/youxiang/api/user/v1/chat/sendChatStream")
            .headers(RetrofitManager.getHeaders().toHeaders())
            .post(
                RequestBody.create(
                    "application/json".toMediaType(),

                    Gson().toJson(reqData))
            )
            .build()

    // Holds the type 3 fragments of this stream only; each call starts with an empty buffer.
    var content = StringBuilder("")
    // The function returns once the event source is created, without waiting for the stream;
    // replies arrive later through this listener.
    EventSources.createFactory(getScope()).newEventSource(req, object : EventSourceListener() {
        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)
            "$$--sse--回复 关闭".logDebug()
        }

        override fun onOpen(eventSource: EventSource, response: Response) {
            "$$--sse--回复 onOpen".logDebug()
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            "$$--sse收到回复$data".logDebug()
            // Events whose data parses to null are ignored.
            parseChatContent(data)?.let {

                if (it.msgType != null && it.msgType == 2) {
                    ("$$---sse回复 第一条消息--" + it.msgType).logDebug()
                    BaseApplication.post {
                        observeListener.onReport(it.chatId, it.textId,it.sendChatId)
                    }
                } else if (it.msgType != null && it.msgType == 3) {
                    ("$$---sse局部回复--" + content.toString()).logDebug()
                    content.append(it.content)
                    val text = content.toString()
                    if (isVibratorOn()) {
                        VibratorUtil.Vibrate(BaseApplication.context, 10)
                    }
                    BaseApplication.post {
                        // The text is read on the event thread before posting, so it holds only
                        // the fragments received so far.
                        ("$$---sse post-" + text).logDebug()
                        observeListener.setLoading(text, false)
                    }
                    // Blocks the reading thread for 8 ms per fragment, which spaces out successive
                    // partial updates.
                    Thread.sleep(8)
                } else if (it.msgType != null && it.msgType == 1) {
                    // For example, fragments "He" and "llo" followed by a type 1 event post
                    // "Hello" with true.
                    val text = content.toString()
                    BaseApplication.post {
                        observeListener.setLoading(text, true)
                    }
                } else {
                    // Covers a null msgType and every type other than 1, 2 and 3.
                    BaseApplication.post {
                        observeListener.onResult(it.msgType)
                    }
                }
            }
        }

        // Network and HTTP errors reach the listener only as result -1.
        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            super.onFailure(eventSource, t, response)
            "$$--sse--回复异常".logDebug()
            BaseApplication.post {
                observeListener.onResult(-1)
            }
        }
    })
}
