/*
 * Declares listener methods for share loading, result codes and reporting.
 */
package com.sysavia.kb_home.ui

interface ShareCallback {
    fun setLoading(shareId: String, isExpanded: Boolean)
    
    fun onResult(code: Int?)
    
    fun onReport(userId: String, shareId: String?, title: String)
}
