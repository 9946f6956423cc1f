/*
 * Mutable value in which share id and status are both nullable, so either can be left out.
 */
package com.sysavia.kb_user.bean

data class LikeShareReq(
    var shareId: String?,
    var status: Int?
)
