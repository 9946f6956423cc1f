package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.MessageCallback

/**
 * Triggers onStoryEnded and carries no message data.
 */
internal class CreateOptionOnEvent10(private val observeListener: MessageCallback ):
    () -> Unit {
    override fun invoke() {
        observeListener.onStoryEnded()
    }

}
