/*
 * Repeats Share's sixteen properties plus firstChapterContent, all non-null and read-only.
 */
package com.jalvalin.bean

/**
 * It has no type link to Share, so converting between the two needs each field copied by hand.
 */
data class ShareListBean(
    val agentId: String,
    val chapterId: String,
    val firstChapterContent: String,
    val chapterSerialNumber: Int,
    val coverUrl: String,
    val likeCount: Int,
    val novelType: Int,
    val pageView: Int,
    val playId: String,
    val playTitle: String,
    val shareId: String,
    val showFixSize: Int,
    val showType: Int,
    val title: String,
    val userInfo: UserInfo,
    val userLike: Boolean,
    val userView: Int
)
