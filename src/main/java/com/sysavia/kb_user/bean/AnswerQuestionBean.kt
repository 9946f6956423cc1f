/*
 * Wraps a list of agent questions, each holding id, name, description and answer strings.
 */
package com.sysavia.kb_user.bean

data class AnswerQuestionBean(val agentQuestion: List<AgentQuestion>) {
    data class AgentQuestion(val questionId: String,
                             val questionAnswer: String,
                             val questionDesc: String,
                             val questionName: String)
}
