/*
 * connect builds one POST whose JSON body wraps an encrypted empty object in Req and copies the
 * shared request headers from RetrofitManager. It then opens a server-sent event stream with a new
 * OkHttpClient. The listener only logs: the open status code, each event's data, the close, and on
 * failure the response code or, when there is no response, the throwable.
 */
package com.sysavia.yx

import android.util.Log
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import com.google.gson.Gson
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.AESUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Headers.Companion.toHeaders

/**
 * The bench screen's chat stream: posts a chat request to [url], sealed as the app's requests are, and logs
 * each event of the stream until it closes.
 */
class SseChatClient(private val url: String) {
    fun connect(): EventSource? {
        val body = Gson().toJson(Req(AESUtil.aesEncrypt("{}")))
        val request = Request.Builder().url(url).headers(RetrofitManager.getHeaders().toHeaders())
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // The request runs asynchronously, and the returned EventSource is what the caller holds
        // to cancel the stream.
        return EventSources.createFactory(OkHttpClient()).newEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                Log.d(TAG, "open ${response.code}")
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                Log.d(TAG, data)
            }

            override fun onClosed(eventSource: EventSource) {
                Log.d(TAG, "closed")
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                Log.d(TAG, "failed ${response?.code ?: t}")
            }
        })
    }

    companion object {
        const val TAG = "SseChatClient"
    }
}
