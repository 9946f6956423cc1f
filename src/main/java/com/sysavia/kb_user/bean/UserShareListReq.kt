/*
 * Holds the page number, page size and an optional visited user id for a share list request.
 */
package com.sysavia.kb_user.bean

/**
 * visitUserId defaults to null when it is not given.
 */
data class UserShareListReq(
   var pageNo: Int,
   var pageSize: Int,
   var visitUserId:String? = null
)
