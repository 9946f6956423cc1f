/*
 * Holds one notice with its user and nullable comment; only followTogether is reassignable,
 * defaulting to 0.
 */
package com.sysavia.kb_common.bean

data class UserNoticeInfo(
    val noticeId: String,
    val userInfo: UserInfo,
    val noticeExtra: NoticeExtra,
    val noticeType: Int,
    val readStatus: Int,
    val commentNotice: CommentNotice?,
    var followTogether:Int? = 0//是否关注
)
