/*
 * Mutable request whose eight fields all default to null, so it can be built empty and filled by
 * assignment.
 */
package com.sysavia.kb_common.bean

data class CreateCommentReq(
    var shareId: String? = null,
    var replyCommentId: String? = null,
    var replyUserId: String? = null,
    var replyAgentId: String? = null,
    var parentCommentId: String? = null,
    var content: String? = null,
    var level: Int? = null,
    var ip: String? = null
)
