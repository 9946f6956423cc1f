/*
 * Mutable request data for a novel: title, world and start settings, main and sub characters,
 * chapter total, categories and type; only novelId may be null.
 */
package com.sysavia.kb_home.bean

data class StartPlayNovelReq(
    var novelId:String?,
    var title:String,
    var worldSetting:String,
    var startSetting:String,
    var mainCharacter: MainCharacter,
    var subCharacters: List<MainCharacter>,
    var chapterTotal: Int,
    var category: List<String>,
    var novelType: Int,
)
