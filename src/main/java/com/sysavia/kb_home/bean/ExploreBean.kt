/*
 * Holds the display fields for one explore item, including its comments; every property is
 * nullable and defaults to null, so callers may fill any subset.
 */
package com.sysavia.kb_home.bean

import java.util.LinkedList

data class ExploreBean(
    var coverUrls: List<String>? = null,
    var playTitle: String? = null,
    var description: String? = null,
    var title: String? = null,
    var chapterId: String? = null,
    var chapterContent: String? = null,
    var topic: List<String>? = null,

    var time: String? = null,
    var address: String? = null,
    var commentCount: Int? = null,
    var commentList: LinkedList<CommentListBean>? = null,
)
