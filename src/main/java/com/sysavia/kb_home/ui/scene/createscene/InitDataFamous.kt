package com.sysavia.kb_home.ui.scene.createscene

/**
 * Every field defaults to an empty string, so a no-argument instance is valid.
 */
data class InitDataFamous(
    var coverUrl: String = "",
    var title: String = "",
    var des: String = "",
    var name: String = "",
    var intro: String = "",
    var setting: String = ""
)
