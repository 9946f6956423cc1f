/*
 * Mutable value in which chapter id and share target are required, while agent id and voice type
 * may be null.
 */
package com.sysavia.kb_user.bean

data class InsertShareReq(
    var chapterId: String,
    var agentId: String?,
    var voiceType: String?,
    var shareTarget: Int
)
