/*
 * Request holding shareCommentId and lastCommentId; either may be null.
 */
package com.sysavia.kb_user.bean

data class CommentChildBeanReq(var shareCommentId: String?,
                          var lastCommentId: String?)
