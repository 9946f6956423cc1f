/*
 * Pairs a non-null novel id with its description text; both fields can be reassigned.
 */
package com.sysavia.kb_home.bean

data class SubmitDescriptionReq(
    var novelId:String,
    var description:String
)
