package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.MessageCallback

/**
 * Holds the listener so onParagraphDone runs only when this is later invoked.
 */
internal class ChapterStreamParagraphDone(private val observeListener: MessageCallback) :
    () -> Unit {
    override operator fun invoke(
    ) {
        observeListener.onParagraphDone()
    }
}
