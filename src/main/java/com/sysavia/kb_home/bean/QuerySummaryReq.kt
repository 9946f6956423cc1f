package com.sysavia.kb_home.bean

/**
 * 描述:查询短剧的剧情总结
 */
data class QuerySummaryReq(
    var playId: String?,
    var agentId: String?
)
