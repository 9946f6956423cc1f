/*
 * Callback contract with ten abstract methods covering dismiss, removal, refresh, keyword, range,
 * size, tab, text and load-more events.
 */
package com.sysavia.kb_home.adapter

interface ListEventListener {
    fun onDismiss()
    fun onItemRemoved(position: Int)
    fun onRefresh()
    fun onKeywordChanged(keyword: String?)
    fun onRangeChanged(start: Int, end: Int)
    fun onSizeChanged(position: Int, size: Int)
    fun onTabSelected(position: Int)
    fun onTabUnselected(position: Int)
    fun onTextChanged(position: Int, text: String?)
    fun onLoadMore()
}
