/*
 * Holds one novel's display fields; playerCount and totalAmount are nullable and default to 0.
 */
package com.sysavia.kb_user.bean

data class QUeryLatestNovelNoAgent(
    val novelId: String,
    val theme: String,
    val coverUrl: String,
    val userView: Int,
    val description: String,
    val playerCount: Int? = 0,
    val totalAmount: Int? = 0
)
