/*
 * Title and note are fixed, while status and isLock are mutable and start at 0 and false.
 */
package com.sysavia.kb_common.bean

data class ArticleSet(
    val title: String,
    val note: String,
    var status: Int = 0,
    var isLock: Boolean = false
)
