package com.sysavia.kb_home.bean

/**
 * @desc   :用户音色训练
 */
data class UserVoiceTrainReq(var voiceUrl: String, var content: String, var textId: String)
