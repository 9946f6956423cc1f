/*
 * Carries one outgoing content request; type defaults to "user_text" unless given.
 */
package com.sysavia.kb_home.bean

data class SendFeedStreamReq(
    var chatId: String?,
    var content: String,
    var receiveUserId: String?,
    var type: String = "user_text",
    var textId: String?,
    var inspectType: Int,
)
