package com.sysavia.kb_home.bean

/**
 * Description: 人民币充值VIP
 */
data class PayAndroidRmbAgentAudioVipReq(
    var agentId: String,
    var cityWordCode: String,
    var vipType: String?,
    var couponUserId: String?,
    var payType: Int
)
