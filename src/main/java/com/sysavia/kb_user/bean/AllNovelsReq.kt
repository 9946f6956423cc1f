package com.sysavia.kb_user.bean

/**
 * 全部书
 */
data class AllNovelsReq(
    var userId: String?,
)
