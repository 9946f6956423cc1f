/*
 * Shows a dialog with three long-press controls. Close only dismisses it, while cancel and sure
 * dismiss it and then report 10 or 20 to the listener. The name field is read from the "name"
 * argument when the dialog is created.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.databinding.DialogUpWavBinding
import com.dratavia.basic.dialog.BaseDialog

class UpWavBindDialog : BaseDialog<DialogUpWavBinding>() {
    var name: String = ""
    var mOnClickListener: OnClickListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // No code is reported here, so the listener cannot tell this dismissal apart from any
        // other.
        binding.shareClose.onLongClick {
            dismiss()
        }
        binding.cancel.onLongClick {
            dismiss()
            mOnClickListener?.onClick(10)
        }
        binding.sure.onLongClick {
            dismiss()
            mOnClickListener?.onClick(20)
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // An argument value replaces any name assigned before creation, and a missing key
            // yields an empty string.
            name = it.getString("name", "")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    fun setOnClickListener(
        onClickListener: OnClickListener
    ) {
        this.mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogUpWavBinding {
        return DialogUpWavBinding.inflate(inflater, container, attachToRoot)
    }
    interface OnClickListener {
       // 10: cancel, 20: sure
       fun onClick(position:Int)
    }

}
