/*
 * Keeps one parsed message and, when invoked later as a task, passes its chapterId to the
 * callback.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

/**
 * Only chapterId reaches onChapterId. msg.content is ignored.
 */
internal class CreateOptionOnEvent4 (private val observeListener: MessageCallback, private val msg: ParagraphInfo): () -> Unit {
    override fun invoke() {
        observeListener.onChapterId(msg.chapterId)
    }

}
