package com.sysavia.kb_user.bean

/**
 * 微信支付data
 */
data class WxPayData(
    val appId: String,
    val merchantId: String,
    val nonceStr: String,
    val packageVal: String,
    val paySign: String,
    val prepayid: String,
    val signType: String,
    val timestamp: Int? = 0
)
