/*
 * Immutable data holder for one content record, with an optional nested list of VoiceExtra
 * entries; the data class supplies value equality, copy and toString.
 */
package com.sysavia.kb_home.bean

data class ContentExtra(
    val channelId: String,
    val chatId: Long,
    val content: String,
    val no: Int,
    val receiveUserId: String,
    val score: Int,
    val selectedStatus: Int,
    val sendType: String,
    val sendUserId: String,
    val textFeed: Any,
    val textId: String,
    val type: String,
    val voiceExtra: List<VoiceExtra>?
) {
    /**
     * Nested record whose chatId is a String, while the outer record's chatId is a Long.
     */
    data class VoiceExtra(
        val chatId: String,
        val duration: Int,
        val size: Double,
        val status: Int,
        val text: String,
        val textId: String,
        val time: Long,
        val type: String,
        val url: String
    )
}
