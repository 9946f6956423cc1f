/*
 * Adds an option chunk to the shared option buffer and reports all the option text gathered so
 * far, not just the new chunk.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnEvent5 (private val option: StringBuilder, private val msg: ParagraphInfo, private val observeListener: MessageCallback): () -> Unit {
    override fun invoke() {
        option.append(msg.content)
        observeListener.onOptionText(option.toString())
    }

}
