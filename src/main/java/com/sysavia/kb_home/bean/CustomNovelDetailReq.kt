/*
 * Wraps one mutable, non-null list of category strings.
 */
package com.sysavia.kb_home.bean

data class CustomNovelDetailReq(
    var category: List<String>,
)
