/*
 * Wraps a single mutable content string in a data class, so instances with equal content compare
 * equal.
 */
package com.sysavia.kb_home.bean

data class AiWriting(

    var content: String

)
