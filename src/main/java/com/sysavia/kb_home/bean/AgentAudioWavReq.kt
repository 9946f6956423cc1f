/*
 * Requires an agentId; cityWordCode is nullable and may be omitted, taking its declared default.
 */
package com.sysavia.kb_home.bean

data class AgentAudioWavReq(
    var agentId: String,
    var cityWordCode: String? = ""
)
