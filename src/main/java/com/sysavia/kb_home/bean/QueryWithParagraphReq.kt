package com.sysavia.kb_home.bean

/**
 * 描述:文章匹配
 */
data class QueryWithParagraphReq(
    var chapterId: String?,
    var shareId: String?
)
