package com.sysavia.kb_home.adapter

/**
 * Passes three indices together in one click callback.
 */
interface TripleItemClickListener {
    fun onItemClick(gId: Int, cId: Int, gPosition: Int)
}
