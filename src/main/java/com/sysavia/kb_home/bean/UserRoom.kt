/*
 * Immutable record tying a userId and an agentId to a roomId, with an Int online value.
 */
package com.sysavia.kb_home.bean

data class UserRoom(
    val userId: String,
    val agentId: String,
    val roomId: String,
    val online: Int
)
