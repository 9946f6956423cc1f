package com.sysavia.kb_home.bean

/**
 * 用户关注
 */
data class UserAgentFollowReq(

    var userId: String?

)
