/*
 * Callback receiving the adapter position of a clicked message item.
 */
package io.rong.imkit

interface MsgClickListener {
    fun onItemClick(position: Int)
}
