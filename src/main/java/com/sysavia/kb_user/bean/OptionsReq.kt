/*
 * Three mutable fields with no defaults, so every construction must supply all.
 */
package com.sysavia.kb_user.bean

data class OptionsReq(
    var is_customized:  Boolean,
    var index:  String,
    var content:  String
)
