/*
 * Login request; type is the only argument the caller must pass, the others default to empty
 * strings, and umid is the only field that may also be null.
 */
package com.sysavia.kb_user.bean

data class CertifiedUserLoginReq(
    /**
     * 登录类型
     */
    var type: String,
    /**
     * 友盟一键登录-token
     */
    var umid: String? = "",
    var phone: String = "",
    /**
     * 验证码
     */
    var smsCode: String = "",
    /**
     * 微信登录获取的access_token
     */
    val accessToken: String = "",
    /**
     * 微信登录code
     */
    var wxCode: String = ""
)
