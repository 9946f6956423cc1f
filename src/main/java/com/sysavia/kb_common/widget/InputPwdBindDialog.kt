/*
 * Collects a text code and hands the trimmed value to an OnPwdSubmitListener. Set the listener
 * through setOnPwdSubmitListener before submit is used, or submitting only closes the dialog.
 * Blank input shows a toast and keeps the dialog open.
 */
package com.sysavia.kb_common.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.databinding.DialogInputPwdBinding
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.util.ToastUtil
import com.dratavia.basic.dialog.BaseDialog

class InputPwdBindDialog: BaseDialog<DialogInputPwdBinding>() {
    var submitListener: OnPwdSubmitListener? = null
        private set

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogInputPwdBinding {
        return DialogInputPwdBinding.inflate(inflater,container,attachToParent)
    }

    fun setOnPwdSubmitListener(onClickListener: OnPwdSubmitListener) {
        submitListener = onClickListener
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        binding.shareClose.onLongClick {
            dismiss()
        }

        binding.etPwd.onLongClick {  }

        binding.submit.onLongClick {
            // Example: input "  ab " passes this check and the listener receives "ab". Input made
            // only of spaces fails it.
            if (binding.etPwd.text.toString().isNullOrBlank()) {
                ToastUtil.showMsg("请输入邀请口令")
            } else {
                submitListener?.onClick(binding.etPwd.text.toString().trim())
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    interface OnPwdSubmitListener {
        fun onClick(pwd: String)
    }
}
