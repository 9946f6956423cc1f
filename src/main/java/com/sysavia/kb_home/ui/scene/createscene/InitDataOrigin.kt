/*
 * Mutable text holder for a title, wordSetting and three numbered field sets. Sets Two and Three
 * add sex and contact fields that set One lacks, and every field starts empty.
 */
package com.sysavia.kb_home.ui.scene.createscene

data class InitDataOrigin(
    var title: String = "",
    var wordSetting: String = "",
    var nameOne: String = "",
    var desOne: String = "",
    var settingOne: String = "",
    var nameTwo: String = "",
    var sexTwo: String = "",
    var contactTwo: String = "",
    var desTwo: String = "",
    var nameThree: String = "",
    var sexThree: String = "",
    var contactThree: String = "",
    var desThree: String = ""
)
