/*
 * Request fields for paying for an agent's VIP; only agentId is non-nullable.
 */
package com.sysavia.kb_home.bean

data class PayAgentAudioVipReq(
    var agentId: String,
    var cityWordCode: String? = "",
    var vipType: String?,
    var couponUserId: String?// 代金券id
)
