/*
 * Holds two Int bounds, max and minx, plus a Long time; only max can be reassigned.
 */
package com.sysavia.kb_home.bean

data class SseFlowWord(
    var max: Int,
    val minx: Int,
    val time: Long
)
