package com.sysavia.kb_home.bean

/**
 * 描述:查询剧情信息详情
 */
data class QueryPlayDetailReq(
    var playId: String?,
)
