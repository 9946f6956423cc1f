/*
 * Mutable share-preparation request; chapterId and playId may both be null.
 */
package com.sysavia.kb_user.bean

data class PrepareShareReq(
    var chapterId: String?,
    var playId: String?,
)
