/*
 * Groups a user's profile fields, counts and follow state; only fansCount and follow can be
 * reassigned.
 */
package com.sysavia.kb_home.bean

/**
 * Only gender has a default, so leaving it out gives -1.
 */
data class NewUserInfo(
    val frameImage: String,
    val gender: Int = -1,
    val userId: String,
    val userImage: String,
    val userName: String?,
    val userNo: String?, //为null代表游客
    val userVipType: Int,//0普通，1黄金，2钻石
    val identity: Int,//身份标签 0-普通，1-知创合伙人，2-知创大使，3-知创作家，4-小知币公会，5-资深作家公会，6-注册合作商，7-原创示范者
    val chatCount: Int,
    var fansCount: Int,
    var follow: Boolean,
    val followCount: Int,
    val userShareLikeCount: Int//点赞作品数量
)
