/*
 * Wraps a list of question records; here each question id is a String, not a Long.
 */
package com.sysavia.kb_user.bean

data class UnAnswerQuestionRes(
    val agentQuestion: List<AgentQuestion>
) {
    data class AgentQuestion(
        val questionDesc: String,
        val questionId: String,
        val questionName: String
    )
}
