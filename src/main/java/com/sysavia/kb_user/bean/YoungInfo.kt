/*
 * Wraps a single mutable integer youngStatus, which has no default and must be supplied.
 */
package com.sysavia.kb_user.bean

data class YoungInfo(
    var youngStatus:Int
)
