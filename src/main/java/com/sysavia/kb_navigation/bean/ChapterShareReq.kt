/*
 * Carries only paging: pageNo must be given, and pageSize defaults to 20.
 */
package com.sysavia.kb_navigation.bean

data class ChapterShareReq(var pageNo: Int, var pageSize: Int = 20)
