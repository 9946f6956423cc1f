/*
 * Wraps a single read-only friendId as a request value.
 */
package com.sysavia.kb_home.bean

data class ClearChatRecordReq(
    val friendId: String
)
