/*
 * Holds an agent's name, role, texts and two Int codes; the image and both personality fields may
 * be null.
 */
package com.sysavia.kb_home.bean

data class AddAgentReq(
    var agentName: String,
    var agentImage: String?,
    var agentRole: String,
    var welcomeText: String,
    var sex: Int,
    var rule: Int,
    var agentDes: String,
    var personality: String?,
    var personalityList: List<String>?
)
