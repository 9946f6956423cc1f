/*
 * Read-only message record; type is Any, so readers must check or cast it.
 */
package com.sysavia.kb_user.bean

data class MessageData(
    val content: String,
    val gmtCreate: Long,
    val messageId: String,
    val readStatus: Int,
    val sendImage: String,
    val sendName: String,
    val sendUserId: String,
    val type: Any,
    val userId: String
)
