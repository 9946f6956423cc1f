/*
 * Carries one nullable playId, which has no default and must be passed.
 */
package com.sysavia.kb_user.bean

data class DeletePlayReq(
    var playId: String?
)
