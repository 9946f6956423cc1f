/*
 * Carries a nullable play ID and an Int chapter serial number, both reassignable.
 */
package com.sysavia.kb_home.bean

data class QueryChapterByPlayReq(
    var playId: String?,
    var serialNumber: Int
)
