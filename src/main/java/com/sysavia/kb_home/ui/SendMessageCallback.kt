/*
 * RongIM callback for a sent message that logs it on success; unlike the receive callback, it
 * takes the error code as non-null.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_common.extension.logDebug

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendMessageCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(t: Message?) {
        "发送的消息$t".logDebug()
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        "发送的消息${errorCode.code}".logDebug()
    }
}
