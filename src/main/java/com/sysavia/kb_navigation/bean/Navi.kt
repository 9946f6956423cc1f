/*
 * Holds a named group, keyed by cid, with its list of linked articles.
 */
package com.sysavia.kb_navigation.bean

data class Navi(
    val cid: Int,
    val name: String,
    val articles: List<NaviChild>,
) {
    data class NaviChild(
        val id: Int,
        val link: String,
        val title: String,
    )
}
