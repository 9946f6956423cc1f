/*
 * Every field is nullable and defaults to null, so the no-argument constructor works.
 */
package com.sysavia.kb_user.bean

data class CreateCommentBeanReq(
    var shareId: String? = null,
    var replyCommentId: String? = null,
    var replyUserId: String? = null,
    var parentCommentId: String? = null,
    var content: String? = null,
    var level: Int? = null,
    var ip: String? = null,
)
