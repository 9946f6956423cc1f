/*
 * Single-method callback reporting which list position was clicked.
 */
package com.sysavia.kb_user.adapter

interface SimpleItemClickListener {
    fun onItemClick(position: Int)
}
