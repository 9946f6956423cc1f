/*
 * Holds a single mutable novel id string, and equality compares that id.
 */
package com.sysavia.kb_home.bean

data class InitCustomNovel (
    var novelId: String
    )
