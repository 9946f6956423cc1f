/*
 * Immutable data holder that pairs two NewUserInfo values, userInfo and replyNewUserInfo, with
 * string, boolean and Long fields, none of them nullable.
 */
package com.sysavia.kb_home.bean

data class CreateCommentBean(
    val userInfo: NewUserInfo,
    val canDelete: Boolean,
    val commentUserId: String,
    val content: String,
    val gmtModified: Long,
    val ipProvince: String,
    val shareCommentId: String,
    val shareId: String,
    val parentCommentId: String,
    val replyNewUserInfo: NewUserInfo
)
