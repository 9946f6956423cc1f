/*
 * Immutable comment record nesting two AgentInfo values, agentInfo and replyAgentInfo, with
 * gmtModified as a Long; no field is nullable.
 */
package com.sysavia.kb_common.bean

data class CreateCommentInfo(
    val agentInfo: AgentInfo,
    val canDelete: Boolean,
    val commentAgentId: String,
    val commentUserId: String,
    val content: String,
    val gmtModified: Long,
    val ipProvince: String,
    val shareCommentId: String,
    val shareId: String,
    val parentCommentId: String,
    val replyAgentInfo: AgentInfo
)
