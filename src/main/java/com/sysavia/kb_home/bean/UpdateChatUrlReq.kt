package com.sysavia.kb_home.bean

/**
 *  数据的请求参数
 */
data class UpdateChatUrlReq(
    /**
     * Chat Id 的唯一标识
     */
    val chatId: String,

    /**
     * 传输的数据
     */
    val contentExtra: String,

    /**
     * 时间
     */
    val duration: Int

)
