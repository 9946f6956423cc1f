/*
 * Holds one novel's details as a data class. category and otherCharacters may be null, and the
 * four var fields (currentCharacter, otherCharacters, played, agentInfo) can be reassigned after
 * construction.
 */
package com.sysavia.kb_home.bean

import com.sysavia.kb_common.save.save_bean.CurrentCharacter
import com.sysavia.kb_common.save.save_bean.OtherCharacters

data class NovelDetail(
    val novelId: String,
    val novelType: String,
    val title: String,
    val category: List<String>?,
    val coverUrl: String,
    val coverUrlLong: String,
    val description: String,
    var currentCharacter: CurrentCharacter,
    var otherCharacters: List<OtherCharacters>?,
    var played: Int,
    var agentInfo: AgentInfo
) {

    data class AgentInfo(
        val agentName: String
    )
}
