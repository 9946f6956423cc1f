/*
 * Pairs a required agent id with a type that defaults to 1 when omitted.
 */
package com.sysavia.kb_user.bean

data class SystemAnswerReq(
    var agentId: String,
    var type: Int = 1
)
