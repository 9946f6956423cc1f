/*
 * Paged notice-list request; pageSize defaults to 10 and haveUnread to false.
 */
package com.sysavia.kb_common.bean

data class GetUserNoticeListReq(
    var noticeType: Int?,
    var pageNo: Int,
    var pageSize: Int = 10,
    var haveUnread: Boolean = false
)
