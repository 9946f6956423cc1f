/*
 * Wraps a single required agent id in a mutable data class.
 */
package com.sysavia.kb_user.bean

data class GetUserAgentReq(
    var agentId: String
)
