/*
 * Describes one stored chat message; every property has a default, so ChatLog() builds an empty
 * record.
 */
package com.sysavia.kb_home.bean

const val user_text = "user_text"

const val first_welcome = "first_welcome"

const val user_voice = "user_voice"

const val ai_text = "ai_text"

const val build_agent = "build_agent"

data class ChatLog(
    val channelId: String = "",
    var chatId: String = "",
    var content: String = "",
    var contentExtra: String = "[]",
    val duration: Any? = null,
    val gmtCreate: Long? = null,
    val receiveUserId: String = "",
    val sendType: String = "",
    val sendUserId: String = "",
    val type: String = "",
    val userChatId: String = "",
    val voiceExtra: String = "",
    var textId: String? = "",
    var playUrlList: ArrayList<String>? = ArrayList(),
    var userAudioFilePath: String = "",
    var playStatus: Int? = 0,
    var sendStatus: Int? = 0,
)
