/*
 * Immutable pre-entry result for a novel: id, title, energy and IdentityBean character
 * descriptions.
 */
package com.sysavia.kb_user.bean

data class PreEnterBean(
    val characterDesc: List<IdentityBean>,
    val novelId: String,
    val title: String,
    val energy: Int
)
