package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.MessageCallback

/**
 * Holds the listener so onStoryEnded runs only when this is later invoked.
 */
internal class ChapterStreamStoryEnded(private val observeListener: MessageCallback) :
    () -> Unit {
    override operator fun invoke(
    ) {
        observeListener.onStoryEnded()
    }
}
