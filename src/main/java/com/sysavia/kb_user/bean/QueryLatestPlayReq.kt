/*
 * Holds a single nullable, mutable agentId; equals, hashCode and copy come from the data class.
 */
package com.sysavia.kb_user.bean

data class QueryLatestPlayReq(
    var agentId: String?
)
