/*
 * Wraps the listener so that onClose runs only when this callable is later invoked.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.MessageCallback

internal class HomeViewModelCreateChapterXOnClosed(private val observeListener: MessageCallback) :
    () -> Unit {
    override operator fun invoke(
    ) {
        observeListener.onClose()
    }
}
