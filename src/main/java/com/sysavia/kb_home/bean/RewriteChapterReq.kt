package com.sysavia.kb_home.bean

/** Rewrites a chapter of a play from the user's input. */
data class RewriteChapterReq(val playId: String?, val chapterId: String?, val input: String?)
