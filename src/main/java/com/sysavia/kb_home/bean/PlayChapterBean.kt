package com.sysavia.kb_home.bean

/**
 * 主页播放章节信息
 */
data class PlayChapterBean(
        val chapterTotal: Int? = 0,
        val coverUrl: String,
        val coverUrlLong: String,
        val novelId: String,
        val playId: String,
        val played: Int,
        val theme: String,
        val title: String,
        val userView: Int,
        val playerCount: Int? = 0
)
