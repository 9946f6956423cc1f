/*
 * Mutable holder pairing a nullable share id with a nullable integer source.
 */
package com.sysavia.kb_user.bean

data class ShareDetailBeanReq(
    var shareId: String?,
    var source: Int?
)
