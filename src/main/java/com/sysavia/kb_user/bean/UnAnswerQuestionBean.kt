/*
 * Read-only record of a numeric question id, a name and a description.
 */
package com.sysavia.kb_user.bean

data class UnAnswerQuestionBean(
    val questionId: Long,
    val questionName: String,
    val questionDesc: String
)
