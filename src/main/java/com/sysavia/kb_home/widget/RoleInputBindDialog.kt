/*
 * Shows a dialog inflated from DialogRoleInputBinding whose cancel and sure buttons each dismiss
 * it and then hand a fixed code to the OnClickListener set through setOnClickListener. Arguments
 * are read in onCreateDialog, storing "name" or an empty string when the key is absent, and the
 * buttons are wired in onActivityCreated.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.databinding.DialogRoleInputBinding
import com.dratavia.basic.dialog.BaseDialog

class RoleInputBindDialog : BaseDialog<DialogRoleInputBinding>() {

    var name:String = ""
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.shareClose.onLongClick {
            dismiss()
        }
        binding.cancel.onLongClick {
            dismiss()
            // Cancel sends 10 and sure sends 20; a null listener makes either press a plain
            // dismiss, like shareClose.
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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogRoleInputBinding {
        return DialogRoleInputBinding.inflate(inflater,container,attachToParent)
    }
}
