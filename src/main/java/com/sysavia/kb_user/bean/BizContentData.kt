/*
 * Carries one payment payload per channel; every field may be null, and only the app-pay channel
 * is a structured object.
 */
package com.sysavia.kb_user.bean

data class BizContentData(
    val aliPayData: String?,
    val wxAppPayData: WxPayData?,
    val wxMiniPayData: String?,
    val wxWebPayData: String?
)
