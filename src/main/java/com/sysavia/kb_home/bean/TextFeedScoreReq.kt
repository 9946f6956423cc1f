/*
 * Request pairing a chat id and an optional text id with an integer score.
 */
package com.sysavia.kb_home.bean

data class TextFeedScoreReq(val chatId: String, val textId: String?, val score: Int)
