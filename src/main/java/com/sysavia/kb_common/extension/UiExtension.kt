/*
 * Provides view helpers that show and hide the soft keyboard through InputMethodManager, turn a
 * dimension resource into pixels for top-margin layout params, and show YoungLitmitBindDialog with
 * its text passed under the des argument.
 */
package com.sysavia.kb_common.extension

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentActivity
import com.sysavia.kb_common.dialog.YoungLitmitBindDialog

fun Context.hideKeyboard(view: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Context.dpToPx(@DimenRes dimenRes: Int): Int {
    // getDimension already applies display density, so the result is in pixels and is truncated,
    // so 10.5 becomes 10.
    return resources.getDimension(dimenRes).toInt()
}

fun Context.createTopMarginParams(@DimenRes dimenRes: Int): LinearLayout.LayoutParams {
    return LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        topMargin = dpToPx(dimenRes)
    }
}

/*显示键盘*/
fun Context.showKeyboard(editText: EditText) {
    // The view is made focusable before requestFocus, because a non-focusable view cannot take
    // focus and the keyboard would then not appear.
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, 0)
}

fun FragmentActivity.showYoungLimitBindDialog(des: String) {
    val bundle = Bundle().apply {
        putString("des", des)
    }
    YoungLitmitBindDialog().apply {
        arguments = bundle
    }.show(supportFragmentManager, "youngLitmitBindDialog")
}
