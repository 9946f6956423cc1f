/*
 * Pairs a page string with its content text, both non-null.
 */
package com.sysavia.yx.bean

data class PushContent(
    var page: String,
    var content: String
)
