/*
 * Six mutable text fields that each start empty, so an instance can be created first and filled in
 * later.
 */
package com.sysavia.kb_home.ui.scene.createscene

data class InitDataFamous(
    var coverUrl: String = "",
    var title: String = "",
    var description: String = "",
    var agentName: String = "",
    var characterDescription: String = "",
    var outline: String = ""
)
