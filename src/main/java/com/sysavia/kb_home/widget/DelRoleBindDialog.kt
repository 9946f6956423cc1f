/*
 * Confirmation dialog for deleting a named item. The title embeds the "name" argument, and the
 * cancel and sure buttons close the dialog and report 10 or 20 to OnClickListener.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogDelRoleBinding
import com.dratavia.basic.dialog.BaseDialog

class DelRoleBindDialog : BaseDialog<DialogDelRoleBinding>() {
    var name: String = ""
    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
    ): DialogDelRoleBinding {
        return DialogDelRoleBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleText.text = "删除 $name 将会"
        // The close button only dismisses, so the listener hears nothing, unlike cancel, which
        // also reports 10.
        onClick(
            binding.shareClose,
            doClick = {
                dismiss()
            }
        )
        onClick(
            binding.cancel,
            doClick = {
                dismiss()
                mOnClickListener?.onClick(10)
            }
        )
        // Sure dismisses before reporting 20, so a listener that opens another dialog does so
        // after this one has started closing.
        onClick(
            binding.sure,
            doClick = {
                dismiss()
                mOnClickListener?.onClick(20)
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            // Read here because onCreateDialog runs before onActivityCreated builds the title from
            // it.
            name = arguments?.getString("name", "") ?: ""
        }
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick(tag: Int) // 10 取消  20 确定
    }
}
