/*
 * Callback contract that reports which item was clicked, by its position.
 */
package com.jalvalin.dialog

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
