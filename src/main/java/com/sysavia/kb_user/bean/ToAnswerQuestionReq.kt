/*
 * Bundles two mutable ids with a read-only answer string into one value.
 */
package com.sysavia.kb_user.bean

data class ToAnswerQuestionReq(
    var agentId: String,
    var questionId: String,
    val questionAnswer: String,
)
