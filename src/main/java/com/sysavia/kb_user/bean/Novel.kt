/*
 * Novel record; userInfo defaults to null, every other property must be passed.
 */
package com.sysavia.kb_user.bean

data class Novel constructor(
    val category: MutableList<String>,
    val userInfo : UserInfoBean? = null,
    val latestCoverUrl: String,
    val pageView: Int ,
    val playId: String,
    val novelType: Int,
    val title: String
)
