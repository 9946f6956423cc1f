/*
 * Wraps one required osType string with no default, so every caller must pass it.
 */
package com.sysavia.kb_home.bean

data class AgentAudioVipTypeReq(
    var osType: String
)
