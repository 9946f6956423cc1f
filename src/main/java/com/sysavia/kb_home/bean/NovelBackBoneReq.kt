/*
 * Wraps one content string in a mutable field.
 */
package com.sysavia.kb_home.bean

data class NovelBackBoneReq (
    var content: String
)
