/*
 * Immutable record of one VIP plan, with Int price amounts and a max energy value. gmtCreate,
 * gmtModified and iosProductId are typed Any, so their shape is not fixed here.
 */
package com.sysavia.kb_user.bean

data class PayAndroidUserVip(
    val deleted: Int,
    val gmtCreate: Any,
    val gmtModified: Any,
    val id: Int,
    val iosProductId: Any,
    val maxEnergy: Int,
    val originalRmb: Int,
    val osType: String,
    val preferentialRmb: Int,
    val userVipId: String,
    val userVipType: Int,
    val vipDesc: String,
    val vipRmb: Int,
    val vipType: String
)
