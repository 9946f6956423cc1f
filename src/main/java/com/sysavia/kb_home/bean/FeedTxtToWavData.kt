/*
 * Holds non-null, read-only chat and text ids, text, url, type, status, size, duration and time.
 */
package com.sysavia.kb_home.bean

data class FeedTxtToWavData(
    val chatId: String,
    val duration: Int,
    val size: Int,
    val status: Int,
    val text: String,
    val textId: String,
    val time: Long,
    val type: String,
    val url: String
)
