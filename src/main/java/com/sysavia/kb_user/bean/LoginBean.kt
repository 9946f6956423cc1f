/*
 * Holds one user's account fields, token and password included, in a data class whose properties
 * are all mutable and non-null.
 */
package com.sysavia.kb_user.bean

data class LoginBean(
    var admin: Boolean,
    var chapterTops: List<Any>,
    var coinCount: Int,
    var collectIds: List<Int>,
    var email: String,
    var icon: String,
    var id: Int,
    var nickname: String,
    var password: String,
    var publicName: String,
    var token: String,
    var type: Int,
    var username: String
)
