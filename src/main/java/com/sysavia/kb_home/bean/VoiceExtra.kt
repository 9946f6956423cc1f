/*
 * Immutable voice-item record linking a chat id to its duration, size, status, text, time and URL.
 */
package com.sysavia.kb_home.bean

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
