/*
 * Carries one chapter as plain data: its text, cover, agent, play and chosen option, plus the
 * chapter's paragraphs.
 */
package com.sysavia.kb_user.bean

/**
 * Only selectedOptionImage may be null; options and each paragraph's contentType are typed Any, so
 * readers must check their runtime type.
 */
data class ChaptersBean(
        val agentId: String,
        val agentImage: String,
        val chapterId: String,
        val content: String,
        val coverUrl: String,
        val novelId: String,
        val options: Any,
        val paragraphs: List<Paragraph>,
        val playId: String,        //玩法id
        val playTitle: String, //玩法名称
        val selectedOption: String,
        val selectedOptionImage: String?,
        val serialNumber: Int, //章节序号
        val userId: String,
        val voiceType: String,
        val endStatus: Int
) {
    data class Paragraph(val content: String, val contentType: Any, val paragraphId: String, val serialNumber: Int)
}
