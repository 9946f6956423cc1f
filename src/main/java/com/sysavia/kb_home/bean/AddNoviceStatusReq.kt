/*
 * Wraps one required type string; as a data class it compares by value.
 */
package com.sysavia.kb_home.bean

data class AddNoviceStatusReq(
    var type: String
)
