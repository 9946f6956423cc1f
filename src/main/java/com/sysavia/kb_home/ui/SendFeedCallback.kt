package com.sysavia.kb_home.ui

/**
 * What a question, diary or feed request reports back (its callers are RoleChatActivity and the develop
 * screens' SendFeedStreamCallback): reply text (isSuccess false) or the end of the exchange (isSuccess true), the ids
 * the server gave the exchange, and the server's message type (an error code, -1 for a plain end).
 */
interface SendFeedCallback {
    fun onObserveData(data: String, isSuccess: Boolean)
    fun onObserveId(chatId0: String, fileName: String?, sendChatId0: String)
    fun onObserveMsgType(msgType: Int?)
}
