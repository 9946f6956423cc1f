package com.sysavia.kb_home.bean

import java.util.LinkedList

/**
 * 准备分享
 */
data class PrepareShareBean(
    val shareId: Int,
    val titles: LinkedList<String>,
    val topics: LinkedList<String>,
    val coverUrls: LinkedList<String>,
    val hotTopic: LinkedList<HotTalkBean>
)
