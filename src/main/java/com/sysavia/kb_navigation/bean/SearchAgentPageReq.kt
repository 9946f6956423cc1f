/*
 * Carries search text, page number and page size (ten unless given).
 */
package com.sysavia.kb_navigation.bean

data class SearchAgentPageReq(
    var text: String?,
    var pageNo: Int,
    var pageSize: Int = 10
)
