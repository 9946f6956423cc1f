/*
 * Nullable agent id plus customNovelSort, which stays true unless passed false.
 */
package com.sysavia.kb_user.bean

data class NovelsReq(
    var agentId: String?,
    var customNovelSort: Boolean = true
)
