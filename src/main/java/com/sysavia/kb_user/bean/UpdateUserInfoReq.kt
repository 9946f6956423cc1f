/*
 * Groups a mutable name, an integer gender and an image string that may be null.
 */
package com.sysavia.kb_user.bean

data class UpdateUserInfoReq(
    var userName: String,
    var gender: Int,
    var userImage: String?
)
