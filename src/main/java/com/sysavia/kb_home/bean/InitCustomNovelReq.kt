/*
 * Pairs a title with a mutable list of category strings.
 */
package com.sysavia.kb_home.bean

data class InitCustomNovelReq (
    var title: String,
    var category: MutableList<String>
    )
