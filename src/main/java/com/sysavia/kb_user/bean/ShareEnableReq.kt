/*
 * Mutable single-field holder carrying a chapter id, which may be null.
 */
package com.sysavia.kb_user.bean

data class ShareEnableReq(
    var chapterId: String?
)
