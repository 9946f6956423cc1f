package com.sysavia.kb_home.bean

/**
 * 转换word 为语音请求参数
 */
data class FeedTxtToWavReq(
    var chatId: String
)
