/*
 * Mutable pre-entry request; agentId and novelId may both be null.
 */
package com.sysavia.kb_user.bean

data class PreEnterReq(
    var agentId: String?,
    var novelId: String?,
)
