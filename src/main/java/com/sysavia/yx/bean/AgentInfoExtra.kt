/*
 * Holds an agent number and an audio type, both nullable.
 */
package com.sysavia.yx.bean

data class AgentInfoExtra(
    val agentNo: String?,
    val audioType: Int?
)
