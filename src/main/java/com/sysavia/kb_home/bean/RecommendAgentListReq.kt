/*
 * Wraps one non-null, read-only agentId, which alone decides data-class equality.
 */
package com.sysavia.kb_home.bean

data class RecommendAgentListReq(
    val agentId: String
)
