/*
 * Holds the fields of a login result; deviceId and openId are typed Any, while every other field
 * is a non-null string.
 */
package com.sysavia.kb_user.bean

data class CertifiedUserLoginBean(
    val deviceId: Any,
    val openId: Any,
    val phone: String,
    val rongToken: String,
    val showName: String,
    val type: String,
    val userId: String,
    val userImage: String,
    val userName: String,
    val voucher: String
)
