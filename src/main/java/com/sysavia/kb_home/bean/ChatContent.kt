/*
 * Holds one chat message being sent, with content and msgType set after construction.
 */
package com.sysavia.kb_home.bean

import android.text.TextUtils

data class ChatContent(
    var chatId: String,
    var first: Boolean,//是否第一次发送消息
    var sendChatId: String,
    val sensitiveStatus: Int,
    var textId: String?,
    val traceId:String
) {
    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it and
     * msgType.
     */
    var content: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field
        set(value) {
            field = if (TextUtils.isEmpty(value)) "" else value
        }
    var msgType: Int? = null
}
