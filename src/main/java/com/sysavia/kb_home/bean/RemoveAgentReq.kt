package com.sysavia.kb_home.bean

/** Names the agent that the request is about (removeAgent, getDailyDiaryList). */
data class RemoveAgentReq(val agentId: String?)
