/*
 * Reports the parsed message's msgType number to onObserveMsgType and does not pass msg.content
 * on.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.ui.MessageCallback

internal class CreateOptionOnEvent13(private val observeListener: MessageCallback, private val msg: ParagraphInfo ):
    () -> Unit {
    override fun invoke() {
        observeListener.onObserveMsgType(msg.msgType)
    }

}
