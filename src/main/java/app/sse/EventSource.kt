package app.sse

import okhttp3.Request

/**
 * The factory may return null, so check the result before calling cancel.
 */
interface EventSource {
    fun cancel()

    /**
     * The factory used to create new EventSource instances.
     */
    fun interface EventSourceFactory {
        /**
         * Creates a new EventSource for the given request.
         *
         * @param request the HTTP request to make to the event source server.
         * @param listener the listener, whose methods are executed when events occur.
         */
        fun newEventSource(request: Request, listener: EventSourceListener): EventSource?
    }
}
