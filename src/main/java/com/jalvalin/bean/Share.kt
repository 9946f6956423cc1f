/*
 * Holds one share record as read-only values, with equality, hashing and copy derived from all
 * sixteen properties.
 */
package com.jalvalin.bean

/**
 * Every property is non-null, so each one must be supplied at construction.
 */
data class Share(
    val agentId: String,
    val chapterId: String,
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
