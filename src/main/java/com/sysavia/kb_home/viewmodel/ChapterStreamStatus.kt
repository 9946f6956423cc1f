package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

/**
 * @param msg ParagraphInfo
 * @param observeListener MessageCallback
 */
internal class ChapterStreamStatus(
    private val observeListener: MessageCallback,
    private val msg: ParagraphInfo
) : () -> Unit {
    override operator fun invoke(
    ) {
        // Forwards both type and content, whereas ChapterStreamOtherType sends the message type alone.
        observeListener.onObserveMsgType(msg.msgType, msg.content)
    }
}
