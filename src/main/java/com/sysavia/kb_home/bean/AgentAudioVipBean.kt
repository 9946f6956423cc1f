/*
 * Describes one VIP option with three Int prices; status is nullable and defaults to 0.
 */
package com.sysavia.kb_home.bean

data class AgentAudioVipBean(
    val vipType: String,
    val iosProductId: String,
    val rmb: Int,
    val preferentialRmb: Int,
    val originalRmb: Int,
    var status: Int? = 0,
)
