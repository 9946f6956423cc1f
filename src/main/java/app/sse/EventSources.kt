package app.sse

import eventsource.RealEventSource
import okhttp3.OkHttpClient
import okhttp3.Request

object EventSources {
    /**
     * Creates and returns a new EventSource factory whose event sources
     * are connected with the given client.
     *
     * @param client an instance of [OkHttpClient] to be used to create EventSource
     * calls.
     * @return the event source factory.
     */
    @JvmStatic
    fun createFactory(client: OkHttpClient): EventSource.EventSourceFactory {
        // Each newEventSource call goes through createEventSource, so the source it returns is
        // never null and is already connected.
        return EventSource.EventSourceFactory { request, listener ->
            createEventSource(
                client,
                request,
                listener
            )
        }
    }

    /**
     * Creates a new EventSource and connects it with the given client.
     * For cancelling, call [EventSource.cancel] method.
     *
     * It uses `Accept: text/event-stream` header if `request` doesn't define `Accept` header.
     *
     * @param client an instance of [OkHttpClient] to be used to create EventSource
     * calls.
     * @param request an instance of [Request] to be sent via EventSource.
     * @param listener the provided listener to be called back event results.
     * @return the new EventSource instance.
     */
    @JvmStatic
    fun createEventSource(
        client: OkHttpClient, request: Request,
        listener: EventSourceListener
    ): EventSource {
        // Rebound only when the header is added; otherwise the caller's request is sent unchanged.
        var request = request
        if (request.header("Accept") == null) {
            request =
                request.newBuilder().addHeader("Accept", "text/event-stream").build()
        }
        val factory = RealEventSource(request, listener)
        // The source is connected before it is returned, so callers only need cancel to stop it.
        factory.connect(client)
        return factory
    }
}
