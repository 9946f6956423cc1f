package app.sse

import okhttp3.Response
import org.json.JSONException

/**
 * Only onOpen and onEvent must be overridden; onClosed and onFailure do nothing by default.
 * onEvent declares InterruptedException and JSONException so Java implementations may throw them.
 * data is never null, while id and type may be.
 */
abstract class EventSourceListener {
    /**
     * Invoked when the HTTP response initiating the event source has been
     * received.
     *
     * @param eventSource the event source associated with this listener.
     * @param response    the HTTP response from the event source server.
     */
    abstract fun onOpen(eventSource: EventSource, response: Response)

    /**
     * Invoked when the event source server sends us a new event.
     *
     * @param eventSource the event source associated with this listener.
     * @param id          the id string for this event.
     * @param type        the type string for this event.
     * @param data        the content of the message.
     */
    @Throws(InterruptedException::class, JSONException::class)
    abstract fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String)

    /**
     * Invoked when the event source has been closed normally.
     *
     * @param eventSource the event source associated with this listener.
     */
    open fun onClosed(eventSource: EventSource) {}

    /**
     * Invoked when the event source has been closed due to a failure.
     *
     * @param eventSource the event source associated with this listener.
     * @param throwable   the exception, may be `null`.
     * @param response    the HTTP response from the event source server, may be `null`.
     */
    open fun onFailure(
        eventSource: EventSource,
        throwable: Throwable?,
        response: Response?
    ) {
    }
}
