package com.sysavia.kb_home.bean

/**
 * @desc   :用户音色训练信息
 */
data class UserVoiceTrainInfo(
    val demoUrl: String,
    val speakerId: String,
    val userVoiceId: String
)
