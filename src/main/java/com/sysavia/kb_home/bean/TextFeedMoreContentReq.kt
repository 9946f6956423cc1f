/*
 * Request naming a chat, an optional text id and three optional string lists.
 */
package com.sysavia.kb_home.bean

data class TextFeedMoreContentReq(
    val chatId: String,
    val textId: String?,
    val negative: List<String>?,
    val forward: List<String>?,
    val custom: List<String>?
)
