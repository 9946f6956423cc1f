/*
 * Holds two read-only string lists, one forward and one negative.
 */
package com.sysavia.kb_home.bean

data class FeedText(
    val forward: List<String>, // 正向
    val negative: List<String> // 反向
    )
