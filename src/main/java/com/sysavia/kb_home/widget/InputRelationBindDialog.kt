/*
 * Collects a free-text relationship entry and passes it to the listener when the user confirms.
 * Confirm rejects blank input with a toast and keeps the dialog open. Otherwise it trims the text,
 * notifies the listener and then dismisses. The close button dismisses without notifying anyone.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.databinding.DialogInputRelationBinding
import com.dratavia.basic.dialog.BaseDialog

class InputRelationBindDialog : BaseDialog<DialogInputRelationBinding>() {
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.shareClose.onClick {
            dismiss()
        }
        binding.etPwd.onClick { }
        binding.sure.onClick {
            // isBlank also rejects whitespace-only input such as "   ", so the listener never
            // receives an empty string from this handler.
            if (binding.etPwd.text.toString().isBlank()) {
                ToastUtil.showMsg("请输入与主角的关系")
                return@onClick
            }
            // Here the listener runs before dismiss, the reverse of the other dialogs. Input such
            // as " friend " arrives trimmed, as "friend".
            mOnClickListener?.onClick(binding.etPwd.text.toString().trim())
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick(text: String?)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogInputRelationBinding {
        return DialogInputRelationBinding.inflate(inflater, container, attachToRoot)
    }
}
