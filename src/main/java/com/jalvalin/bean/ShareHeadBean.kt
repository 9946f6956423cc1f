/*
 * Groups eight read-only values; two instances are equal only when all eight fields match.
 */
package com.jalvalin.bean

data class ShareHeadBean(
    val shareCount: Int,
    val sortNo: Int,
    val topicDesc: String,
    val topicFixText: String,
    val topicId: String,
    val topicImage: String,
    val topicName: String,
    val totalSharePv: Int
)
