/*
 * Immutable value in which only identity is required, while description and name may be null.
 */
package com.sysavia.kb_user.bean

data class IdentityBean(
    val description: String?,
    val identity: String,
    val name: String?
)
