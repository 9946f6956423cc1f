/*
 * Holds a friendId and a chatId together as a mutable request value.
 */
package com.sysavia.kb_home.bean

data class ChatLogReq(
    var friendId: String,
    var chatId:String
)
