/*
 * Holds one nullable shareId; generated equals and hashCode compare by that value.
 */
package com.sysavia.kb_user.bean

data class DeleteShareBeanReq(
    var shareId: String?,
)
