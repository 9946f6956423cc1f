package com.sysavia.kb_home.bean

/**
 * Both fields are read-only; use copy() to change either value.
 */
data class LikeShareBean(
    val likeCount: Int,//点赞数量
    val status: Int//点赞、取消点赞 状态，点赞=1，取消点赞=0
)
