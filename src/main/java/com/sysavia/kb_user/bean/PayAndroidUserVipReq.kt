/*
 * Mutable VIP payment request; payType is required, while userVipId and operateType may be null.
 */
package com.sysavia.kb_user.bean

data class PayAndroidUserVipReq(
    var userVipId: String?,
    var payType: Int,
    var operateType:Int?,
)
