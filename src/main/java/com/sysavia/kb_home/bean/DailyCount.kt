/*
 * Holds a single integer total, sumCount, and no other fields.
 */
package com.sysavia.kb_home.bean

data class DailyCount(
    val sumCount: Int
)
