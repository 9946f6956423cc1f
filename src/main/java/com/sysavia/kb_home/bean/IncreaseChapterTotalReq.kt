/*
 * Holds mutable playId and chapterId strings, either of which may be null.
 */
package com.sysavia.kb_home.bean

data class IncreaseChapterTotalReq(

    var playId: String?,
    var chapterId: String?

)
