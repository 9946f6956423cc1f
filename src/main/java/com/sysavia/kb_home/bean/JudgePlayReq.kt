/*
 * Carries one nullable play id, so null is allowed at construction.
 */
package com.sysavia.kb_home.bean

data class JudgePlayReq (
    var playId: String?
)
