/*
 * Holds one agent returned by a search, with its profile, level, audio and counter values plus a
 * nested list of play entries; fansCount, follow and novPlayList are var, so they can be changed
 * on the same instance after construction, while every other field stays fixed.
 */
package com.sysavia.kb_navigation.bean

data class SearchAgentResult (
    val agentDes: String,
    val agentId: String,
    val agentImage: String,
    val frameImage: String,
    val agentIntegral: Int,
    val agentIntegralSort: Any,
    val agentLevel: Int,
    val agentLevelCurrentIntegral: Int,
    val agentLevelIntegral: Int,
    val agentLook: String,
    val agentName: String,
    val agentRole: String,
    val audioStatus: Int,
    val audioType: Int,
    val audioUrl: String,
    val buildUserId: String,
    val buildUserName: String,
    val chatCount: Int,
    var fansCount: Int,
    var follow: Boolean,
    val gmtCreate: Long,
    val levelName: Any,
    val likeCount: Int,
    val noLikeCount: Int,
    val questionCount: Int,
    val rule: Int,
    val sex: Int,
    val signType: Int,
    val topics: Any,
    val welcomeText: String,
    val agentNo:String,
    var novPlayList: List<NovPlay>
){
    /**
     * One play entry; chapterTotal is nullable and defaults to 0 when not passed.
     */
    data class NovPlay (
        val novelId: String,
        val playId: String,
        val theme: String,
        val title: String,
        val chapterTotal: Int? = 0,
        val coverUrl: String,
        val played: Int
    )
}
