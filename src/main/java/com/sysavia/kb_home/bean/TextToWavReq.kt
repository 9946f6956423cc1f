package com.sysavia.kb_home.bean

/**
 *  文本转语音的请求参数
 */
data class TextToWavReq (

    val chatId: String,

    val textId: String?

)
