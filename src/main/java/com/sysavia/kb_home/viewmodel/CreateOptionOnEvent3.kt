/*
 * Sends the current contents of the shared paragraph buffer with the flag true; the buffer is read
 * but not cleared.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnEvent3 (private val observeListener: MessageCallback, private val sb: StringBuilder): () -> Unit {
    override fun invoke() {
        observeListener.onParagraphText(sb.toString(), true)
    }

}
