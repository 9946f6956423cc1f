/*
 * Immutable value that holds two integers: a like count and a status.
 */
package com.sysavia.kb_user.bean

data class LikeShareBean(
    val likeCount: Int,
    val status: Int
)
