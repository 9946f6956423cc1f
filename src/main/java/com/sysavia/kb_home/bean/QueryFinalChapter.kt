/*
 * Holds one chapter of a play, with its paragraphs, option choices, cover, voice type, end status
 * and the selected option.
 */
package com.sysavia.kb_home.bean

/**
 * Numeric fields default to 0 when omitted, but they are nullable, so callers must still handle
 * null.
 */
data class QueryFinalChapter(
    val chapterId: String,
    val chapterTotal: Int? = 0,
    val novelId: String,
    val paragraphs: MutableList<Paragraph> ,
    val playId: String,
    val playTitle: String,
    val serialNumber: Int? = 0,
    val userId: String,
    val options: List<Option>,
    val voiceType: String,
    val coverUrl: String?,
    val endStatus: Int? = 0,
    val selectedOption: String?,
    val feedback: String? = ""
){
    /**
     * Paragraph serial numbers are Strings, not Ints, so parse them before numeric sorting or
     * comparison.
     */
    data class Paragraph(
        val content: String,
        val paragraphId: String,
        val serialNumber: String
    )

    data class Option(
        val content: String,
        val image: String?
    )
}
