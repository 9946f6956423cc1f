/*
 * Describes one agent: its text, builder, counts, follow flag, creation time and level, audio and
 * auth codes.
 */
package com.sysavia.kb_navigation.bean

data class Discover(
    val agentDes: String,
    val agentId: String,
    val agentImage: String?,
    val agentLook: String,
    val agentName: String,
    val agentRole: String,
    val buildUserId: String,
    val buildUserName: String,
    val chatCount: Int,
    var fansCount: Int,
    var follow: Boolean,
    val gmtCreate: Long,
    val sex: Int,
    val topics: String,
    val welcomeText: String,
    val agentLevel: Int,
    val audioType: Int,
    val authType: Int,
    val authName: String?
    )
