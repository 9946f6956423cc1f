/*
 * Shows a dialog inflated from DialogRoleBinding and reports the chosen action button to a
 * listener as an integer code. onCreateDialog copies the "name" argument before the base dialog is
 * built, and onActivityCreated then wires the buttons. shareClose only closes the dialog and sends
 * no code.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.setBoldSpan
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.databinding.DialogRoleBinding
import com.dratavia.basic.dialog.BaseDialog

class RoleBindDialog : BaseDialog<DialogRoleBinding>() {

    var name:String = ""
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Applies setBoldSpan to the unLock label from index 65 to the end of its current text.
        binding.unLock.setBoldSpan(binding.unLock.text.toString(),65,binding.unLock.text.toString().length)

        binding.shareClose.onLongClick {
            dismiss()
        }

        binding.cancel.onLongClick {
            dismiss()
            // Reports 10 after dismissing; cancel and sure both skip the callback when no listener
            // is registered.
            mOnClickListener?.onClick(10)
        }
        binding.sure.onLongClick {
            dismiss();
            mOnClickListener?.onClick(20)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            name = it.getString("name","")
        }

        return super.onCreateDialog(savedInstanceState)
    }
    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    interface OnClickListener {
        fun onClick(select:Int)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogRoleBinding {
        return DialogRoleBinding.inflate(inflater,container,attachToParent)
    }
}
