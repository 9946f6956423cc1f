/*
 * Shows a dialog with two tappable areas and tells a caller-supplied listener which one was
 * tapped, as a number. The string fields are read from the fragment arguments in onCreateDialog.
 * The click handlers are wired later, in onActivityCreated. Each tap dismisses the dialog first
 * and only then notifies the listener.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogGiftBinding
import com.dratavia.basic.dialog.BaseDialog

class GiftBindDialog : BaseDialog<DialogGiftBinding>() {
    /**
     * This and the next four fields are filled from the argument keys of the same names. A field
     * is null when its key is missing, and all keep their current values when there are no
     * arguments.
     */
    var url: String? = null
    var agentImage: String? = null
    var agentName: String? = null
    var agentDes: String? = null
    var buildUserName: String? = null

    /**
     * This may be null, in which case taps still dismiss the dialog but nothing is notified. It
     * can be assigned directly or through setOnClickListener.
     */
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.clZf.onClick {
            dismiss()
            // Code 10 stands for the clZf area and 20 for receive, so the listener can tell the
            // two taps apart.
            mOnClickListener?.onClick(10)
        }
        binding.receive.onClick {
            dismiss()
            mOnClickListener?.onClick(20)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            url = it.getString("url")
            agentImage = it.getString("agentImage")
            agentName = it.getString("agentName")
            agentDes = it.getString("agentDes")
            buildUserName = it.getString("buildUserName")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick(type: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogGiftBinding {
        return DialogGiftBinding.inflate(inflater, container, attachToRoot)
    }
}
