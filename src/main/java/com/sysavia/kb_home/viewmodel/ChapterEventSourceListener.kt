/*
 * Receives server-sent events for a chapter stream, turns each non-blank data payload into a
 * message through the view model, and sends each parsed message to the MessageCallback according
 * to its msgType. Every callback call goes through BaseApplication.post. Paragraph text is built
 * up in sb and option text in option; both builders come from the caller and are kept across
 * events. Type 1 empties sb and type 7 empties option, so each new paragraph or option set starts
 * from nothing. A failure reports msgType -1 and then closes.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.ui.MessageCallback
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okio.Buffer
import okio.BufferedSource

/**
 * sb and option are changed here only inside posted blocks, so they keep their text from one event
 * to the next for the whole stream.
 */
class ChapterEventSourceListener(
    private val model: HomeViewModel,
    private val observeListener: MessageCallback,
    private val sb: StringBuilder,
    private val option:StringBuilder
) : EventSourceListener() {

    /**
     * A normal end of the stream only posts onClose and reports no msgType.
     */
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        "$$--sse--回复 关闭".logDebug()
        BaseApplication.post {
            observeListener.onClose()
        }
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        println(data)
        // Blank data lines are skipped, and a null parse result is dropped without any callback.
        if (data.isNotBlank()) {
            val msg = model.parseParagraphInfo(data)
            if (msg!=null) {
                // Example: the types 1, 2, 2, 3 clear sb, pass sb to two ChapterStreamText tasks,
                // and then send sb's contents with the flag true.
                when (msg.msgType) {
                    -1 -> BaseApplication.post(ChapterStreamStatus(observeListener, msg))
                    2 -> BaseApplication.post(ChapterStreamText(sb, msg, observeListener))
                    1 -> {
                        ("$$---sse回复 第一条消息--" + msg.msgType).logDebug()
                        BaseApplication.post {
                            sb.delete(0, sb.length)
                            // An empty string is passed as the paragraph's starting text.
                            observeListener.onParagraphStart(msg.paragraphId, msg.chapterId, "")
                        }

                    }
                    3 -> BaseApplication.post{
                        // Sends whatever sb holds when the block runs, and does not clear it.
                        observeListener.onParagraphText(sb.toString(), true)
                    }
                    4 -> BaseApplication.post { observeListener.onChapterId(msg.chapterId) }
                    5 -> {
                        BaseApplication.post {
                            // Adds the chunk and reports the whole option text so far: "A"
                            // followed by the chunk "B" reports "AB".
                            option.append(msg.content)
                            observeListener.onOptionText(option.toString())
                        }
                    }
                    6 -> BaseApplication.post { observeListener.onParagraphsEnd() }
                    7 -> BaseApplication.post {
                        option.delete(0,option.length)
                        observeListener.onOptionStart()
                    }
                    8 -> BaseApplication.post{observeListener.onOptionsEnd(true)}
                    9 -> BaseApplication.post(ChapterStreamParagraphDone(observeListener))
                    10->{
                        // Cancels the stream held by the model before announcing the story end; if
                        // getEventSource returns null, nothing is cancelled.
                        model.getEventSource()?.cancel()
                        BaseApplication.post(ChapterStreamStoryEnded(observeListener))
                    }
                    11 -> BaseApplication.post(ChapterStreamSerialNumber(observeListener,msg))
                    12 -> BaseApplication.post(ChapterStreamTotal(observeListener,msg))
                    else -> BaseApplication.post(ChapterStreamOtherType(observeListener,msg))
                }
            }
        }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        val errorStr = response?.body?.let {
            val source: BufferedSource = it.source()
            // Loads the whole body into the source's buffer, and clone lets the text be read
            // without emptying that buffer.
            source.request(Long.MAX_VALUE)
            val buffer: Buffer = source.buffer
            var charset: Charset = Charset.forName("UTF-8")
            val contentType: MediaType? = it.contentType()
            if (contentType != null) {
                // charset(charset) falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(charset)!!
            }
            buffer.clone().readString(charset)
        }
        if (errorStr != null) {
            "$$--sse--回复异常-${errorStr}".logDebug()
        }
        // Reports msgType -1 before onClose, whether or not a response body was read.
        BaseApplication.post{
            observeListener.onObserveMsgType(-1)
            observeListener.onClose()
        }
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        "$$--sse--回复 onOpen".logDebug()
    }
}
