package com.sysavia.kb_home.bean

/** One chat message to an agent; the reply comes back as a stream. */
data class SendChatStreamReq(
    val agentId: String?,
    val type: String?,
    val content: String?,
    val chatId: String?,
    val textId: String?,
    val ossUrl: String?
)
