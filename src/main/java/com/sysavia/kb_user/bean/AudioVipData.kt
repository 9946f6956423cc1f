/*
 * One VIP option's type and yan prices, with an optional status defaulting to 0.
 */
package com.sysavia.kb_user.bean

data class AudioVipData(
    var vipType: String,
    var yan: Int,
    var preferentialYan: Int,
    var originalYan: Int,
    var status: Int? = 0,
)
