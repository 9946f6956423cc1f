/*
 * Holds one user's profile fields, with gender defaulting to -1 when omitted.
 */
package com.jalvalin.bean

data class UserInfo(
    val frameImage: String,
    val gender: Int = -1,
    val userId: String,
    val userImage: String,
    val userName: String,
    val userNo: String,
    val userVipType: Int,
)
