/*
 * Stores one content string against a chat id and an optional text id.
 */
package com.sysavia.kb_home.bean

data class FeedCache(
    var chatId :String,
    var textId :String?,
    var content :String,
    )
