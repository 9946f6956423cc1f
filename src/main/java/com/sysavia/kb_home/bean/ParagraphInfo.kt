/*
 * Holds one paragraph's ids, types and text; sendStatus is 0 unless given.
 */
package com.sysavia.kb_home.bean

data class ParagraphInfo(
    var paragraphId: String,
    var chapterId: String?,
    var msgType: Int,
    var type: Int,
    var content: String,
    var sendStatus: Int? = 0
)
