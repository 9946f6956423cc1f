package eventsource

import app.sse.EventSource
import app.sse.EventSourceListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSources

/**
 * The app's EventSource over OkHttp's SSE reader (okhttp-sse): connect(client) opens the stream and
 * hands each callback on to the app's listener.
 */
class RealEventSource(private val request: Request, private val listener: EventSourceListener) : EventSource {
    private var call: okhttp3.sse.EventSource? = null

    fun connect(client: OkHttpClient) {
        call = EventSources.createFactory(client).newEventSource(request, object : okhttp3.sse.EventSourceListener() {
            override fun onOpen(eventSource: okhttp3.sse.EventSource, response: Response) =
                listener.onOpen(this@RealEventSource, response)

            override fun onEvent(eventSource: okhttp3.sse.EventSource, id: String?, type: String?, data: String) =
                listener.onEvent(this@RealEventSource, id, type, data)

            override fun onClosed(eventSource: okhttp3.sse.EventSource) = listener.onClosed(this@RealEventSource)

            override fun onFailure(eventSource: okhttp3.sse.EventSource, t: Throwable?, response: Response?) =
                listener.onFailure(this@RealEventSource, t, response)
        })
    }

    override fun cancel() {
        call?.cancel()
    }
}
