/*
 * Carries a paged search request; pageSize defaults to 10 when not passed.
 */
package com.sysavia.kb_navigation.bean

data class SearchUserPageReq(
    var text: String?,
    var pageNo: Int,
    var pageSize: Int = 10
)
