package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

/**
 * @param msg ParagraphInfo
 * @param observeListener MessageCallback
 */
internal class ChapterStreamSerialNumber(
    private val observeListener: MessageCallback,
    private val msg: ParagraphInfo
) : () -> Unit {
    override operator fun invoke(
    ) {
        // Only the content reaches onChapterSerialNumber; msgType is not passed on for this event.
        observeListener.onChapterSerialNumber(msg.content)
    }
}
