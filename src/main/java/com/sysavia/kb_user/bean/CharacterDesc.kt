/*
 * Holds a character's name, description and outline as mutable strings.
 */
package com.sysavia.kb_user.bean

data class CharacterDesc(
    var name: String,
    var description: String,
    var outline: String,
)
