package com.sysavia.kb_home.ui

/**
 * No member has a default body, so every implementer must define all of them.
 */
interface DraftActionCallback {
    fun onTextSet(value: String)
    fun onSubmit()
    fun onInputChanged(value: String)
    fun onConfirm()
    fun onSubtitle(msg: String)
    fun onTitle(msg: String)
    fun onSelect(value: String)
    fun onMessage(msg: String)
    fun onEmpty()
    fun onToggle(value: String, isExpand: Boolean)
    fun onFinish()
    fun onRetry()
    fun onError(msg: String)
    fun onLoad()
    fun onRefresh()
    fun onReset()
    fun onOpen()
    fun onCancel()
    fun onClear()
    fun onHide()
    fun onShow()
    fun onWarning(s: String)
}
