/*
 * Shows a dialog inflated from DialogRoleEditBinding and reports which action button was pressed
 * to a registered OnClickListener as an integer code. onCreateDialog reads the "name" argument,
 * defaulting to an empty string, before the base dialog is built, and onActivityCreated then
 * attaches handlers to shareClose, cancel and sure.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.databinding.DialogRoleEditBinding
import com.dratavia.basic.dialog.BaseDialog

class RoleEditBindDialog : BaseDialog<DialogRoleEditBinding>() {

    var name:String = ""
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.shareClose.onLongClick {
            dismiss()
        }
        binding.cancel.onLongClick {
            dismiss()
            mOnClickListener?.onClick(10)
        }
        binding.sure.onLongClick {
            dismiss();
            // Confirm reports 20 and cancel reports 10, both after dismiss; shareClose only
            // dismisses, so the listener hears nothing.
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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogRoleEditBinding {
        return DialogRoleEditBinding.inflate(inflater,container,attachToParent)
    }
}
