/*
 * Holds a visitor login result. openId and phone are typed Any, so any use of them needs a cast.
 */
package com.sysavia.kb_user.bean

data class VisitorLoginBean(
    val deviceId: String,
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
