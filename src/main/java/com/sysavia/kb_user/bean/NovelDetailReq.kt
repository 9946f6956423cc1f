/*
 * Wraps one novel id, which may be null, in a mutable data class.
 */
package com.sysavia.kb_user.bean

data class NovelDetailReq(
    var novelId: String?
)
