package com.sysavia.kb_home.ui

interface MessageCallback {

    fun onTitle(msg: String?)
    fun onEmpty()
    fun onRetry()
    fun onLoading()
    fun onShowError(msg: String)
    fun onStart()
    /**
     * msg defaults to an empty string, so callers may pass just the type value.
     */
    fun onObserveMsgType(value: Int?, msg: String= "")
    fun onClose()
    fun onPublish(
        shareId: String,
        title: String?,
        content: String
    )
    fun onVisible(isVisible: Boolean)
    fun onTag(title: String)
    fun onContent(title: String)
    fun onToggle(value: String, isExpand: Boolean)
}
