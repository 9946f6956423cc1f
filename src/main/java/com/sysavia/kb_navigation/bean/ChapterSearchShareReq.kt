/*
 * Carries a required page number, a page size defaulting to 20, and a search text string.
 */
package com.sysavia.kb_navigation.bean

data class ChapterSearchShareReq(var pageNo: Int, var pageSize: Int = 20, var text: String = "")
