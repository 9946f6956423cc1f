/*
 * Mutable data holder; needParagraphEnd defaults to false and runOldVersion to true when omitted.
 */
package com.sysavia.kb_user.bean

data class CreateChapterReq(
    var playId: String?,
    var chapterId: String?,
    var selectedOption: String?,
    var novelBotType: Int,
    var needParagraphEnd: Boolean = false,
    var eventCardId: Int?,
    var runOldVersion: Boolean = true
)
