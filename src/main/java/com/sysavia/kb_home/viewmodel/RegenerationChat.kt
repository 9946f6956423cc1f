/*
 * Starts a server-sent-event stream for regenerating a chat reply and relays each event to the
 * given ShareCallback through BaseApplication.post. The request is encrypted and then posted, and
 * the function returns once the stream is created, without waiting for events. Type 3 events
 * append text chunks to one shared builder and report the text so far. Type 2 reports the ids, and
 * type 1 reports the builder's text with a true flag. Other types go to onResult, and a failure
 * reports -1.
 */
package com.sysavia.kb_home.viewmodel

import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_common.util.VibratorUtil
import com.sysavia.kb_home.bean.RegenerationChatReq
import com.sysavia.kb_home.ui.ShareCallback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

suspend fun HomeViewModel.regenerationChat(
    regenerationChatReq: RegenerationChatReq,
    observeListener: ShareCallback
) {
    val json = Gson().toJson(regenerationChatReq)
    // The request goes to JSON and is encrypted, then wrapped in Req and serialized again, so the
    // posted body carries only the ciphertext.
    val encrypted = AESUtil.aesEncrypt(json)

    val body = Gson().toJson(Req(encrypted))
    val request = Request.Builder()
            .url(RetrofitManager.BASE_URL + "/jiansheng/youxiang/api/user/v1/chat/regenerationChat")
            .headers(RetrofitManager.getHeaders().toHeaders())
            .post(RequestBody.create("application/json".toMediaType(), body))
            .build()


    // Shared by every event of this stream and never cleared, so each type 3 update and the type 1
    // report carry all chunks received so far.
    val stringBuilder = StringBuilder()

    val factory = EventSources.createFactory(getScope())
    factory.newEventSource(request, object : EventSourceListener() {
        override fun onOpen(eventSource: EventSource, response: Response) {
            "$$--sse--回复 onOpen".logDebug()
        }

        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)
            "$$--sse--回复 关闭".logDebug()
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            "$$--sse收到回复${data}".logDebug()

            // Data that parseChatContent turns into null is dropped, and the callback is not told.
            val content = parseChatContent(data) ?: return

            when (content.msgType) {
                3 -> {
                    "$$---sse局部回复--${stringBuilder}".logDebug()
                    stringBuilder.append(content.content)
                    val text = stringBuilder.toString()
                    if (isVibratorOn()) {
                        VibratorUtil.Vibrate(BaseApplication.context, 10)
                    }
                    // The text is taken on this stream's thread when the event arrives, so it
                    // holds the chunks received up to this event.
                    BaseApplication.post {
                        "$$---sse post-${text}".logDebug()
                        observeListener.setLoading(text, false)
                    }
                    // Holds this stream's thread for 8 ms after each chunk before the next event
                    // is handled.
                    Thread.sleep(8)
                }

                2 -> {
                    ("$$---sse回复 第一条消息--" + content.msgType).logDebug()
                    // Type 2 carries ids rather than text, so the builder is left untouched.
                    BaseApplication.post {
                        observeListener.onReport(
                            content.chatId,
                            content.textId,
                            content.sendChatId
                        )
                    }
                }

                1 -> {
                    BaseApplication.post {
                        // Unlike type 3, the builder is read inside the posted block, so it
                        // reflects its contents when that block runs.
                        observeListener.setLoading(stringBuilder.toString(), true)
                    }
                }

                else -> {
                    // Any other msgType, including 0 or negative values, is passed to onResult
                    // unchanged.
                    BaseApplication.post { observeListener.onResult(content.msgType) }
                }
            }
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            super.onFailure(eventSource, t, response)
            "$$--sse--回复异常".logDebug()
            // A failure reports -1 only, and text already gathered in the builder is not sent.
            BaseApplication.post { observeListener.onResult(-1) }
        }
    })

}
