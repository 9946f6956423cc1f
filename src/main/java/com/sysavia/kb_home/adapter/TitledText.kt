package com.sysavia.kb_home.adapter

/**
 * Both fields are non-null and mutable after construction.
 */
class TitledText(
    var title: String,
    var content: String
)
