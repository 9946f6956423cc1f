package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

/**
 * @param msg ParagraphInfo
 * @param observeListener MessageCallback
 */
internal class ChapterStreamOtherType(
    private val observeListener: MessageCallback,
    private val msg: ParagraphInfo
) : () -> Unit {
    /**
     * Unlike ChapterStreamStatus, msg.content is never forwarded, so the callback sees only msgType.
     */
    override operator fun invoke(
    ) {
        // second argument left at its default value
        observeListener.onObserveMsgType(msg.msgType)
    }
}
