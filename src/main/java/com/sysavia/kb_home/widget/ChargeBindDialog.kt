/*
 * Shows a two-choice confirmation dialog. The close button only dismisses it, while cancel and
 * sure each dismiss it and then report 0 or 1 to the OnClickListener. When the dialog is created,
 * the "name" argument is copied into name.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogChargeBinding
import com.dratavia.basic.dialog.BaseDialog

class ChargeBindDialog : BaseDialog<DialogChargeBinding>() {

     var name = ""
     /**
      * Set through setOnClickListener. While it is null, the buttons still dismiss the dialog but
      * report nothing.
      */
     var mOnClickListener: OnClickListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogChargeBinding {
        return DialogChargeBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // Passing a default means a missing key keeps name non-null.
            name = it.getString("name","")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Closing here does not notify the listener, unlike cancel, which reports 0.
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


    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    /**
     * The code is 0 for cancel and 1 for sure.
     */
    interface OnClickListener {
        fun onClick(type: Int)
    }

}
