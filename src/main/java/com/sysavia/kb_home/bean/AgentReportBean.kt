package com.sysavia.kb_home.bean

/** The texts the user reported before and the reasons to choose from. */
data class AgentReportBean(val reportTextList: List<String>, val reportReasonList: List<String>)
