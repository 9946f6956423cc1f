/*
 * Holds a required agent id and an optional type id as a mutable data class.
 */
package com.sysavia.kb_user.bean

data class GetUnAnswerQuestionReq(
    var agentId: String,
    var typeId: Int?
)
