/*
 * Groups a novel id, play id and title into one value.
 */
package com.sysavia.kb_common.bean

data class ReplayInfo(
    val novelId: String,
    val playId: String,
    val title: String,
)
