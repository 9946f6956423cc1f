/*
 * Request data pairing a phone number with an SMS code for binding.
 */
package com.sysavia.kb_user.bean

data class BindPhoneCodeReq(
    var phone: String,
    var smsCode: String,
)
