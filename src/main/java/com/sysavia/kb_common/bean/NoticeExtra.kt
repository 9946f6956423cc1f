/*
 * Holds four non-null share strings; gmtCreate stays text here.
 */
package com.sysavia.kb_common.bean

data class NoticeExtra(
    val shareId:String,
    val shareCommentId:String,
    val coverUrl:String,
    val gmtCreate:String
)
