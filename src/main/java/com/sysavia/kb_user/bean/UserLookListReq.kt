/*
 * Page number and size; visitUserId defaults to null when the caller omits it.
 */
package com.sysavia.kb_user.bean

data class UserLookListReq(var pageNo: Int, var pageSize: Int, var visitUserId: String? = null)
