/*
 * Callback that receives the position of a clicked list item.
 */
package com.sysavia.kb_user.adapter

 interface OnItemClickListener {
    fun onItemClick(position: Int)
}
