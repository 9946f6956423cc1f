/*
 * Mutable holder for agent, user and novel ids, character option, title and description.
 */
package com.sysavia.kb_user.bean

data class StartPlayReq(
    var agentId: String?,
    var userId: String?,
    var novelId: String?,
    var characterOption: String?,
    var title: String,
    var characterDesc: String
)
