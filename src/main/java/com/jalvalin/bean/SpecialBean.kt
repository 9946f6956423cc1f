/*
 * Carries one topic's name, description, images, sort order and share statistics with its shares.
 */
package com.jalvalin.bean

data class SpecialBean(
    val shareCount: Int,
    val shareList: List<Share>,
    val sortNo: Int,
    val topicDesc: String,
    val topicFixText: String,
    val topicId: String,
    val topicImage: String,
    val topicName: String,
    val totalSharePv: Int
)
