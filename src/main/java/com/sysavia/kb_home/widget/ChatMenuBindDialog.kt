/*
 * Shows a chat menu with share, clear-log and tip entries plus a close button. When the dialog is
 * created, it copies the url and agent fields from the fragment arguments, and each is null if its
 * key is absent. Each menu entry dismisses the dialog and then passes a code to the one
 * OnClickListener: 10 for share, 20 for clear log and 30 for tip. Close only dismisses and reports
 * nothing.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogChatMenuBinding
import com.dratavia.basic.dialog.BaseDialog

class ChatMenuBindDialog : BaseDialog<DialogChatMenuBinding>() {

    var url :String?=null
    var agentName:String?=null
    var agentImage:String?=null
    var agentDes:String?=null
    var buildUserName:String?=null
    /**
     * Set through setOnClickListener. While it is null, the entries still dismiss the dialog but
     * report nothing.
     */
    var mOnClickListener: OnClickListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogChatMenuBinding {
        return DialogChatMenuBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read before super.onCreateDialog, so the fields are filled before the view is set up.
        arguments?.let {
            url= it.getString("url")
            agentImage= it.getString("agentImage")
            agentName= it.getString("agentName")
            agentDes= it.getString("agentDes")
            buildUserName= it.getString("buildUserName")

        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.shareClose.onClick {
            dismiss()
        }

        // dismiss comes first in each handler, so the listener runs with the menu already closing.
        binding.chatShare.onClick {
            dismiss()
            mOnClickListener?.onClick(10)
        }
        binding.chatClearLog.onClick {
            dismiss()
            mOnClickListener?.onClick(20)
        }
        binding.chatTip.onClick {
            dismiss()
            mOnClickListener?.onClick(30)
        }

    }


    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    /**
     * onClick receives 10, 20 or 30, matching the share, clear-log and tip entries.
     */
    interface OnClickListener {
        fun onClick(type: Int)
    }

}
