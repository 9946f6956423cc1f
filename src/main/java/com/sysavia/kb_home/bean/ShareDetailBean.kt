/*
 * Immutable holder of one shared item's details, including a nested NewUserInfo, a cover URL list
 * and a nullable topic list.
 */
package com.sysavia.kb_home.bean

/**
 * A plain class rather than a data class, so equality is by reference and it has no copy or
 * component functions.
 */
class ShareDetailBean(
    val agentId: String,
    val userInfo: NewUserInfo,
    val chapterContent: String,
    val chapterId: String,
    val chapterSerialNumber: Int,
    val commentAmount: Int,
    val coverUrls: List<String>,
    val description: String,
    val likeAmount: String,
    val novelId: String,
    val playId: String,
    val playTitle: String,
    val played: Int,
    val shareId: String,
    val title: String,
    val topic: List<String>?,//话题
    val userId: String,
    val voiceType: String,

    val gmtModified: Long,
    val ipProvince: String,
    val liked: Boolean,
    val likeCount: Int,
    val commentCount: Int,
    val currentPlayId: String,
    val currentAgentId: String,
)
