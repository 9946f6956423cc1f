/*
 * Wraps an Int gender, declared var so it can be reassigned.
 */
package com.sysavia.kb_common.bean

data class UpdateGenderReq(
    var gender: Int
)
