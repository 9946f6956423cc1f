package com.sysavia.kb_common.bean

/**
 * userId 用户id
 * userName 用户昵称
 * userImage 用户头像
 * userNo 用户Id
 * gender 用户性别
 */
data class UserInfo(
    val userId: String?,
    val userImage: String?,
    val userName: String?,
    val userNo: String?,
    val gender: Int = -1, //	性别
    val userShareLikeCount: Int = 0, //获得赞 数量
    var follow: Boolean,
    var frameImage: String?,//头像框
)
