/*
 * Wraps one nullable, mutable agent id string in a data class.
 */
package com.sysavia.kb_home.bean

data class DiscoverAgentReq(
    var agentId: String?
    )
