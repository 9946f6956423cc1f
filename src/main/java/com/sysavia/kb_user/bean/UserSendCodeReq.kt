/*
 * Carries a single phone number string as a send-code request body.
 */
package com.sysavia.kb_user.bean

data class UserSendCodeReq(
    var phone: String

    )
