/*
 * Immutable value whose title and description default to empty strings when they are not given.
 */
package com.sysavia.kb_user.bean

data class InsertShareInfo(
    val chapterId: String,
    val shareId: String,
    val playTitle: String = "",
    val description: String = "",


    ) {
}
