/*
 * Pairs a non-null questionId with a nullable agentId; both fields can be reassigned.
 */
package com.sysavia.kb_home.bean

data class QuestionToWavReq(
    var agentId: String?,
    var questionId: String
)
