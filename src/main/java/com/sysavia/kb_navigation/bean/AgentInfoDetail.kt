/*
 * Holds one nullable agentId, mutable after construction, in a data class.
 */
package com.sysavia.kb_navigation.bean

data class AgentInfoDetail(var agentId: String?)
