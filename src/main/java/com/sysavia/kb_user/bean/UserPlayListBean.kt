package com.sysavia.kb_user.bean

/**
 * One of the user's plays (stories) in the userPlayList answer.
 */
data class UserPlayListBean(
    val playId: String,
    val title: String?,
    val latestCoverUrl: String?,
    val worldSetting: String?,
    val pageView: Int = 0,
    val userInfo: UserInfoBean? = null,
)
