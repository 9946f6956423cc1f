/*
 * Immutable request body whose only field is a type string.
 */
package com.sysavia.kb_user.bean

data class OssStsRequest(
    val type: String,
)
