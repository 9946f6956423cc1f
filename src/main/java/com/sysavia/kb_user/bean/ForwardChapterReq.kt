/*
 * Mutable holder of two nullable strings that is compared by value as a data class.
 */
package com.sysavia.kb_user.bean

data class ForwardChapterReq(var chapterId: String?, var voiceType: String?)
