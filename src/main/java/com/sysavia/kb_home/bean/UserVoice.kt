package com.sysavia.kb_home.bean

/**
 * Mutating content, selectedStatus or score changes this data class's equals and hashCode.
 */
data class UserVoice(
    val chatId: String,//聊天ID
    val textId: String?,//话术ID
    var content: String,
    var selectedStatus: Int = 0,//0非选中 1选中
    val duration: Int? = 0,//音频时长
    val status: Int = 20,//是否已经解析完成，-1为解析异常，0排队中，10解析中，20录音完成已入库，30上传中
    val time: Long = 0,//发送时间
    val type: String,//打招呼 V
    val url: String? = "",//录音音频文件地址
    var score: Int = 0//语音分
)
