/*
 * Wraps only a nullable, reassignable play ID, with no serial number.
 */
package com.sysavia.kb_home.bean

data class QueryFinalChapterReq (
    var playId: String?,
)
