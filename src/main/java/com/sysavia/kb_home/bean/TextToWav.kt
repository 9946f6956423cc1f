/*
 * Data record for text with its chat and text ids, duration, size, time, type and URL; every field
 * except url has a default, so only url must be given, and status defaults to 10.
 */
package com.sysavia.kb_home.bean

data class TextToWav(
        val chatId: String = "",
        val duration: Int = 0,
        val size: Int = 0,
        val status: Int = 10,
        val text: String = "",
        val textId: String = "",
        val time: Long = 0,
        val type: String = "",
        val url: String,
)
