package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnEvent2 (private val sb: StringBuilder,private val observeListener: MessageCallback, private val msg: ParagraphInfo): () -> Unit {
    override fun invoke() {
        // Clears sb before the paragraph starts, so later chunks build a fresh paragraph.
        sb.delete(0, sb.length)
        observeListener.onParagraphStart(msg.paragraphId, msg.chapterId, "")
    }

}
