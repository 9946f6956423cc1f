/*
 * Pairs mutable, non-null content and image strings, with no defaults.
 */
package com.sysavia.kb_home.bean

data class IncreaseChapter(
    var content: String,
    var image: String
)
