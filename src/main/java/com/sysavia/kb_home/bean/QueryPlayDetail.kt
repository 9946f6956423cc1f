/*
 * Holds a play's details; mainCharacter and subCharacters are var, so only those two can be
 * reassigned, and category may be null.
 */
package com.sysavia.kb_home.bean

data class QueryPlayDetail(
    val novelId: String,
    val playId: String,
    val title: String,
    val worldSetting: String,
    val startSetting: String,
    var mainCharacter: MainCharacter,
    var subCharacters: List<MainCharacter>,
    val totalChapter: Int,
    val category: List<String>?,
    val novelType: Int
)
