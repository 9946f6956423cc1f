/*
 * Dialog callback contract in which six methods must be implemented, while onPrevious has an empty
 * default body.
 */
package com.sysavia.kb_home.adapter

interface ReportDialogListener {
    fun onRatingChanged(rating: Int, position: Int)
    fun onConfirm(len: Int)
    fun onCancel()
    fun onCategorySelected(type: Int)
    fun onOptionSelected(position: Int)
    fun onSubmit(content: String, sId: String, position: Int)
    fun onPrevious(position: Int) {}
}
