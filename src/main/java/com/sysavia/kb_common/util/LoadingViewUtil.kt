/*
 * Keeps at most one shared loading dialog. showLoadingDialog builds it on first use from the given
 * context and then shows it. dismissLoadingDialog hides it and drops the reference, so the next
 * show builds a fresh one. Calls made with a destroyed or finishing Activity are ignored.
 */
package com.sysavia.kb_common.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.sysavia.kb_common.R

object LoadingViewUtil {
    private var dialog: AlertDialog? = null
    fun showLoadingDialog(context: Context, cancelable: Boolean) {
        if (
            context is Activity &&
            (context.isDestroyed || context.isFinishing)
        ) {
            //Activity的状态不合法
            return
        }

        // An existing dialog is reused as it is, so cancelable and the context only take effect
        // when a new dialog is built.
        if (dialog == null) {
            val builder = AlertDialog.Builder(context)
            builder.setView(
                LayoutInflater.from(context).inflate(R.layout.common_loading_dialog, null)
            )
            builder.setCancelable(cancelable)
            dialog = builder.create()
            val created = dialog
            // The identity check keeps a late dismiss from an older dialog from clearing a newer
            // one stored here.
            dialog!!.setOnDismissListener { if (dialog === created) dialog = null }

            if (dialog!!.window ==null){
                return
            }
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
        if (dialog != null && !dialog!!.isShowing) {
            if (context is Activity) {
                if (context.isDestroyed
                    || context.isFinishing
                ) {
                    //Activity的状态不合法
                    return
                }
            }
            dialog!!.show()
        }
    }

    fun dismissLoadingDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

}
