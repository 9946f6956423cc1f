/*
 * Carries a play's list of summaries; agentName and title may be null.
 */
package com.sysavia.kb_home.bean

data class QuerySummary(
    val playId: String,
    val summaries: List<String>,
    val agentName: String?,
    val title: String?
)
