package com.sysavia.kb_home.bean

/** Asks the agent to answer one of its chat messages again. */
data class RegenerationChatReq(val agentId: String?, val chatId: String?)
