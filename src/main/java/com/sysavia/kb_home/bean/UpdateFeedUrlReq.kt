package com.sysavia.kb_home.bean

/**
 * 更新文件地址的请求数据
 */
data class UpdateFeedUrlReq(

    /**
     *  数据唯一标识
     */
    var chatId: String,

    /**
     * 文件地址
     */
    var ossUrl: String,

    /**
     * 时间
     */
    var duration: Int

)
