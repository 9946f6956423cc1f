/*
 * Request holding a share id and a last comment id; either may be null.
 */
package com.sysavia.kb_user.bean

data class CommentBeanReq(var shareId: String?, var lastCommentId: String?)
