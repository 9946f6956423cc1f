/*
 * Groups four required strings: agent id, text id, content and audio URL.
 */
package com.sysavia.kb_home.bean

data class AgentAudioTrainReq(
    var agentId: String,
    var textId: String,
    var content: String,
    var audioUrl: String,
)
