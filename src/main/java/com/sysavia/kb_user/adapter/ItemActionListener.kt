/*
 * Callback for a list item click by position, plus a separate no-argument action.
 */
package com.sysavia.kb_user.adapter

interface ItemActionListener {
    fun onItemClick(position: Int)
    fun onAction()
}
