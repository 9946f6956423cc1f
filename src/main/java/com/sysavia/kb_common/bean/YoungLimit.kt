/*
 * Pairs an integer limit with a message text; both are read-only.
 */
package com.sysavia.kb_common.bean

data class YoungLimit(
    val limit: Int,
    val msg: String
)
