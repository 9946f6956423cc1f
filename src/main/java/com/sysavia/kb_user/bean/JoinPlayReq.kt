/*
 * Mutable value with three required strings and a required CharacterDesc.
 */
package com.sysavia.kb_user.bean

data class JoinPlayReq(
    var novelId: String,
    var title: String,
    var description: String,
    var characterDesc: CharacterDesc
)
