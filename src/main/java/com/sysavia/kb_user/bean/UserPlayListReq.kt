/*
 * Holds the page number, page size and an optional visited user id for a play list request.
 */
package com.sysavia.kb_user.bean

/**
 * visitUserId defaults to null, so callers may leave it out.
 */
data class UserPlayListReq(
   var pageNo: Int,
   var pageSize: Int,
   var visitUserId:String? = null
)
