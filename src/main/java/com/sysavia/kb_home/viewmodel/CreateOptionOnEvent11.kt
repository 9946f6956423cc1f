package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

/**
 * The chapter serial number passed on is msg.content as received.
 */
internal class CreateOptionOnEvent11(private val observeListener: MessageCallback, private val msg: ParagraphInfo ):
    () -> Unit {
    override fun invoke() {
        observeListener.onChapterSerialNumber(msg.content)
    }

}
