package com.sysavia.kb_home.bean

/** Starts a play again: mode is the option picked in the keep-play dialog, agentId the agent that plays. */
data class RestartReq(val playId: String?, val mode: Int, val agentId: String?)
