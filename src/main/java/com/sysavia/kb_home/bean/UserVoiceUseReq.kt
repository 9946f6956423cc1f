package com.sysavia.kb_home.bean

/**
 * @desc   :用户音色使用
 */
data class UserVoiceUseReq(var userVoiceId: String)
