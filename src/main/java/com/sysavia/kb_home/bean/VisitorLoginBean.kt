/*
 * Holds the fields a visitor login returns; only deviceId can be reassigned, and openId and phone
 * are typed Any.
 */
package com.sysavia.kb_home.bean

data class VisitorLoginBean(
    var deviceId: String,
    val openId: Any,
    val phone: Any,
    val rongToken: String,
    val showName: String,
    val type: String,
    val userId: String,
    val userImage: String,
    val userName: String,
    val voucher: String
)
