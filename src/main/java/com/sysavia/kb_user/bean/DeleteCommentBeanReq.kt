/*
 * Carries a single nullable shareCommentId; the data class gives value-based equality and copy.
 */
package com.sysavia.kb_user.bean

data class DeleteCommentBeanReq(
    var shareCommentId: String?,
)
