/*
 * Holds an agent name, its image categories and one image URL.
 */
package com.sysavia.kb_home.bean

data class QueryCategoryAndName(
    var agentName: String,
    val categoryWithImage: MutableList<CategoryWithImage>,
    val showImageUrl: String
)
