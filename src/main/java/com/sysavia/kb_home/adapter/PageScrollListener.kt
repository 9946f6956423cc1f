/*
 * Scroll and page callbacks whose five methods all have empty default bodies, so implementers
 * override only what they need.
 */
package com.sysavia.kb_home.adapter

interface PageScrollListener {
    fun onScrolled(x: Float, y: Float) {}
    fun onPageSelected(position: Int) {}
    fun onScrollStateChanged(state: Int) {}
    fun onScrollStart(currentItem: Int) {}
    fun onScrollEnd(currentItem: Int) {}
}
