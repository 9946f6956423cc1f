package com.sysavia.kb_home.bean

/**
 *1  预览事件信息
 */
data class ShowEventCardReq(
    val playId: String,
    val chapterId: String
)
