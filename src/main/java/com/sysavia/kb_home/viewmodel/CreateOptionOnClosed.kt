/*
 * Holds a callback and, when invoked, only calls its onClose.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnClosed (private val observeListener: MessageCallback): () -> Unit {
    override fun invoke() {
        observeListener.onClose()
    }

}
