/*
 * Holds immutable topic and pageView strings, each with a fixed placeholder default when omitted.
 */
package com.sysavia.kb_home.bean

data class HotTalkBean(
    val topic: String = "#哈哈哈",
    val pageView: String = "999万浏览"
)
