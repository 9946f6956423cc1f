/*
 * Pairs two mutable, non-null strings, friendId and chatId, with no defaults.
 */
package com.sysavia.kb_home.bean

data class GetUserFeedReq(

    var friendId: String,
    var chatId: String

)
