/*
 * Holds an agent's identity, images, description and builder details.
 */
package com.sysavia.kb_common.bean

/**
 * The first eight parameters are required. Later ones default to 0 or null, and rule is the only
 * nullable Int.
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
    val questionCount: Int = 0,
    val sex: Int = 0,
    val rule: Int? = null,
    val audioType: Int = 0,
    val welcomeText: String? = null,
    val personality: String? = null
)
