package com.sysavia.kb_home.bean

/**
 * @desc   :克隆音色列表
 */
data class UserVoiceBean(
    val deleted: Int,
    val demoUrl: String,
    val denoiseUrl: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val speakerId: String,
    val userId: Long,
    val userVoiceId: String,
    val voiceName: String,
    val voiceStatus: Int,
    val voiceText: String,
    val voiceUrl: String
)
