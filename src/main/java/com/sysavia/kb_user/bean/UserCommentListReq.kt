/*
 * Mutable paging request holder; otherAgentId stays null when omitted.
 */
package com.sysavia.kb_user.bean

data class UserCommentListReq(
    var pageNo: Int,
    var pageSize: Int,
    var otherAgentId: String? = null
)
