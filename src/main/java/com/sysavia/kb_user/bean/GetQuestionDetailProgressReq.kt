/*
 * Mutable holder of a nullable agentId and a nullable typeId, compared by value.
 */
package com.sysavia.kb_user.bean

data class GetQuestionDetailProgressReq(var agentId: String?, var typeId: Int?)
