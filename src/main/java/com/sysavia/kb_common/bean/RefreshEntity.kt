/*
 * Carries a follow flag and a count together as one value.
 */
package com.sysavia.kb_common.bean

data class RefreshEntity(
    val isFollow: Boolean,
    val count: Int
)
