/*
 * Declares listener methods for a chapter and paragraph story flow: chapter id, serial and total,
 * paragraph start, text chunks and end, option start, text and end, message-type notices, story
 * end and close.
 */
package com.sysavia.kb_home.ui

interface MessageCallback {

    fun onChapterId(chapterId: String?)
    fun onOptionStart()
    fun onStoryEnded()
    fun onParagraphsEnd()
    fun onChapterSerialNumber(serial: String)
    fun onParagraphDone()
    fun onObserveMsgType(value: Int?, msg: String= "")
    fun onClose()
    fun onParagraphStart(
        paragraphId: String,
        chapterId: String?,
        content: String
    )
    fun onOptionsEnd(enabled: Boolean)
    fun onOptionText(text: String)
    fun onChapterTotal(total: String)
    fun onParagraphText(text: String, finished: Boolean)
}
