package com.sysavia.kb_common.bean

/**
 * 模块交互权限
 *
 * @param interact 动态
 * @param room 直播间
 */
data class InteractAuthBean(
    val interact: Boolean,
    val room: Boolean
)
