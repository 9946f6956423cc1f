/*
 * Holds one message record plus a nested MessageExtra; every field must be supplied except
 * userMessageCount, which defaults to zero.
 */
package com.sysavia.kb_common.bean

data class MsgData(
    val content: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val imageUrl: String,
    val messageId: String,
    val messageImage: String,
    val messageName: String,
    val messageExtra: MessageExtra,
    val messageType: Int,
    val overallMessageId: Long,
    val readStatus: Int,
    val userId: String,
    val userMessageCount: Int = 0
) {
    data class MessageExtra(
        val content: String,
        val page: String
    )
}
