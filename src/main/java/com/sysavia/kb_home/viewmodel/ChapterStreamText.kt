/*
 * Each invocation appends msg.content to the shared StringBuilder, then reports the whole
 * accumulated text to the listener.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

internal class ChapterStreamText(
    private val sb: StringBuilder,
    private val msg: ParagraphInfo,
    private val observeListener: MessageCallback
) : () -> Unit {
    override operator fun invoke(
    ) {
        "$$---sse局部回复--$sb".logDebug()
        sb.append(msg.content)
        "$$--发送--sse post-$sb".logDebug()
        // Sends the full text so far, so "ab" plus "c" sends "abc".
        observeListener.onParagraphText(sb.toString(), false)
    }
}
