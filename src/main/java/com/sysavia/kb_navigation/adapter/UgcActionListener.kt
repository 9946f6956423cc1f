/*
 * Callbacks through which UgcAdapter reports card, like, head and option taps by adapter position.
 */
package com.sysavia.kb_navigation.adapter

interface UgcActionListener {
    fun onSceneOptionClick(takeListIndex: Boolean, position: Int)
    fun onItemClick( position: Int)
    fun onLikeClick( position: Int)
    fun onHeadClick( position: Int)

}
