/*
 * Passes msg.content unchanged to onChapterTotal as the chapter total; the string is not parsed or
 * checked.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnEvent12(private val observeListener: MessageCallback, private val msg: ParagraphInfo ):
    () -> Unit {
    override fun invoke() {
        observeListener.onChapterTotal(msg.content)
    }

}
