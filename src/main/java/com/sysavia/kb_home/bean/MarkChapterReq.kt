/*
 * Bundles a nullable chapter id, feedback text and a retry-marking flag.
 */
package com.sysavia.kb_home.bean

data class MarkChapterReq (
    var chapterId: String?,
    var feedback: String,
    var markRetryChapter: Boolean
)
