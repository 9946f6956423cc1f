/*
 * Fields of one novel entry; playerCount and totalAmount may be null and default to 0.
 */
package com.sysavia.kb_user.bean

data class AllNovels(
    val novelId: String,
    val playId: String,
    val theme: String,
    val title: String,
    val chapterTotal: Int,
    val coverUrl: String,
    val coverUrlLong: String,
    val userView: Int,
    val playerCount: Int? = 0,
    val played: Int,
    val totalAmount:Int? = 0
)
