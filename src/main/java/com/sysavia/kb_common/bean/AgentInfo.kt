package com.sysavia.kb_common.bean

/**
 * All properties are non-null vals, so each must be supplied at construction.
 */
data class AgentInfo(
    val agentId: String,
    val agentName: String,
    val agentImage: String,
    val frameImage: String,
    val identity: Int,
    val agentDes: String,
    val buildUserId: String,
    val buildUserName: String,
    val questionCount: Int = 0
)
