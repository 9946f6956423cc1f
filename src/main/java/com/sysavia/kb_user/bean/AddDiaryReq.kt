/*
 * Request data pairing an agent id with diary content, empty by default.
 */
package com.sysavia.kb_user.bean

data class AddDiaryReq(
    var agentId: String,
    var content: String = "",
)
