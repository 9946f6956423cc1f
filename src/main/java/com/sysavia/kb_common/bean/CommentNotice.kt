/*
 * Immutable comment record where shareCommentId alone may be null; equality compares all eight
 * fields.
 */
package com.sysavia.kb_common.bean

data class CommentNotice(
    val commentContent: String,
    val replyCommentContent: String,
    val commentLevel: Int,
    val commentDate: String,
    val shareCommentId:String?,
    val commentUserId:String,
    val commentAgentId: String,
    val parentCommentId: String
)
