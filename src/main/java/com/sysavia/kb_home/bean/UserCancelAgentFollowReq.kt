package com.sysavia.kb_home.bean

/**
 * 用户取消关注
 */
data class UserCancelAgentFollowReq(

    var userId: String?

)
