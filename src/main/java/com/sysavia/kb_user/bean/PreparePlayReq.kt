/*
 * Mutable play-preparation request whose only field is a non-null novelId.
 */
package com.sysavia.kb_user.bean

data class PreparePlayReq(
    var novelId: String,
)
