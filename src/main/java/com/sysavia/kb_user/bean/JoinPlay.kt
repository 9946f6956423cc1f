/*
 * Mutable data class that holds three required strings: novel id, play id and title.
 */
package com.sysavia.kb_user.bean

data class JoinPlay(
    var novelId: String,
    var playId: String,
    var title: String
)
