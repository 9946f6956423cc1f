/*
 * Holds one integer type code as an event value.
 */
package com.sysavia.kb_common.bean

data class EventEntity(
    val type: Int
)
