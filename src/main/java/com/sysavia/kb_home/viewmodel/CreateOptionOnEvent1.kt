/*
 * Adds one streamed chunk to the shared paragraph buffer and sends the whole accumulated text,
 * with the flag false, to onParagraphText.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnEvent1 (private val sb: StringBuilder, private val msg: ParagraphInfo, private val observeListener: MessageCallback): () -> Unit {
    override fun invoke() {
        ("$$---sse局部回复--" + sb.toString()).logDebug()
        sb.append(msg.content)
        ("$$--发送--sse post-" + sb.toString()).logDebug()
        // Example: if sb holds "Hel" and the chunk is "lo", this sends "Hello", not "lo".
        observeListener.onParagraphText(sb.toString(), false)
    }
}
