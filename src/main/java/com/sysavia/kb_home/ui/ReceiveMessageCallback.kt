/*
 * RongIM callback for a received message that logs the message on success and the numeric error
 * code, possibly null, on failure.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_common.extension.logDebug

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class ReceiveMessageCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(t: Message?) {
        "收到的消息$t".logDebug()
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
        "收到的消息${code?.code}".logDebug()
    }
}
