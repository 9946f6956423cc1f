/*
 * Shows short toasts, either through the application context that init stores (which must be
 * called before the one-argument showMsg) or through a caller's context with repeats suppressed.
 */
package com.sysavia.kb_common.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

@SuppressLint("StaticFieldLeak")
object ToastUtil {

    private var isShowing = false
    lateinit var mContext: Application

    fun init(context: Application) {
        ToastUtil.mContext = context
    }

    fun showMsg(str: String) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show()
    }
    /**
     * While isShowing is true, further calls are dropped; a main-looper callback clears the flag
     * after l milliseconds.
     */
    fun showMsg(context: Context, str: String, l: Long) {
        if (!isShowing) {
            isShowing = true
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({isShowing = false}, l)
        }
    }
}
