/*
 * Holds a novel's id, theme, description and character description, each of them nullable.
 */
package com.sysavia.kb_home.bean

data class CustomNovelDetail(
    val novelId:String? ,
    val theme: String?,
    val description: String?,
    val characterDesc: String?

)
