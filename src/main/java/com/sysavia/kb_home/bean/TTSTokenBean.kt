/*
 * Immutable holder for an app key, a token and a URL, all strings.
 */
package com.sysavia.kb_home.bean

data class TTSTokenBean(
    val appKey: String,
    val token: String,
    val url: String
)
