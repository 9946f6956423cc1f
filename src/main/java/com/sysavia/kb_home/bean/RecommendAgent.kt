package com.sysavia.kb_home.bean

/**
 * 描述:推荐的agent
 */
data class RecommendAgent(
    val agentDes: String,
    val agentId: String,
    val agentImage: String,
    val agentLook: String,
    val agentName: String,
    val agentRole: String,
    val buildUserId: String,
    val buildUserName: String,
    val gmtCreate: Long,
    val sex: Int,
    val topics: String,
    val welcomeText: String
)
