/*
 * Page number and size, plus a visitUserId that stays null unless given.
 */
package com.sysavia.kb_user.bean

data class UserLikeListReq(var pageNo: Int, var pageSize: Int, var visitUserId: String? = null)
