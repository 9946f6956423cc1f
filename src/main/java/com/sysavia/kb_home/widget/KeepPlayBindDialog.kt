/*
 * Asks the user to choose and reports the answer as 0 for cancel or 1 for confirm to an optional
 * listener, dismissing before the callback. The close button dismisses silently. The "name"
 * argument is copied into name in onCreateDialog.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogKeepPlayBinding
import com.dratavia.basic.dialog.BaseDialog

class KeepPlayBindDialog : BaseDialog<DialogKeepPlayBinding>() {
    var name = ""
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.shareClose.onClick {
            dismiss()
        }

        binding.cancel.onClick {
            dismiss()
            mOnClickListener?.onClick(0)
        }
        binding.sure.onClick {
            dismiss()
            mOnClickListener?.onClick(1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // The "" default keeps name non-null when the key is absent. With no arguments at all,
            // name keeps its initial empty string.
            name = it.getString("name", "")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Because this is a fun interface, callers can pass a Kotlin lambda straight to
     * setOnClickListener.
     */
    fun interface OnClickListener {
        fun onClick(isget: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogKeepPlayBinding {
        return DialogKeepPlayBinding.inflate(inflater, container, attachToRoot)
    }
}
