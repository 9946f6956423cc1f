/*
 * Carries one nullable, mutable user id as a request body.
 */
package com.sysavia.kb_common.bean

data class UserAgentFollowReq(
    var userId: String?
)
