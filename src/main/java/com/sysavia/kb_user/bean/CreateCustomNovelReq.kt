/*
 * Needs non-null title, description and characterDesc; only category has a default.
 */
package com.sysavia.kb_user.bean

data class CreateCustomNovelReq(
    var agentId: String?,
    var title: String,
    var description: String,
    var characterDesc: String,
    var category: MutableList<String>? = null,
)
