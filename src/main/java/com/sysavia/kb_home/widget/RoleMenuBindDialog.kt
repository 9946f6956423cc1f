/*
 * Shows a role action menu and reports the chosen entry to the registered OnClickListener as a
 * numeric code. onCreateDialog copies values from the fragment arguments into the public fields
 * before onActivityCreated runs, so an agentType taken from the arguments decides whether the edit
 * and clear rows are hidden. Each entry's handler dismisses the dialog first and then forwards its
 * code, while the close button only dismisses. createBinding supplies the DialogRoleMenuBinding
 * that BaseDialog exposes as binding.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.databinding.DialogRoleMenuBinding
import com.dratavia.basic.dialog.BaseDialog

class RoleMenuBindDialog :BaseDialog<DialogRoleMenuBinding>() {
    /**
     * Set directly or through setOnClickListener; when it is null, the menu entries still dismiss
     * the dialog but report nothing.
     */
    var mOnClickListener: OnClickListener? = null
    /**
     * Defaults to 0 and is overwritten from the arguments in onCreateDialog, where a missing key
     * also yields 0; only the value 2 changes the layout.
     */
    var agentType = 0
    var buildUserName: String? = null
    var url: String? = null
    var agentImage: String? = null
    var agentName: String? = null
    var agentDes: String? = null


    interface OnClickListener {
        fun onClick(type: Int)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With agentType 2 only share, tip and close remain visible, because edit, clear and the
        // dividers beside them are set to GONE and take no space.
        if (agentType == 2){
            binding.roleEdit.visibility = View.GONE
            binding.firstDivider.visibility = View.GONE
            binding.roleClear.visibility = View.GONE
            binding.secondDivider.visibility = View.GONE
        }
        binding.shareClose.onLongClick{
            dismiss()
        }
        binding.roleEdit.onLongClick {
            // Codes sent to the listener are 10 for edit, 20 for clear, 30 for share and 40 for
            // tip.
            dismiss()
            mOnClickListener?.onClick(10)
        }

        binding.roleClear.onLongClick {
            dismiss()
            mOnClickListener?.onClick(20)
        }
        binding.share.onLongClick{
            dismiss()
            mOnClickListener?.onClick(30)
        }
        binding.roleTip.onLongClick{
            dismiss()
            mOnClickListener?.onClick(40)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Runs before onActivityCreated in the DialogFragment lifecycle, so these values are in
        // place when the views are configured; without arguments the fields keep whatever was
        // assigned on the instance.
        arguments?.let {
            agentType = it.getInt("agentType")
            url = it.getString("url")
            agentImage = it.getString("agentImage")
            agentName = it.getString("agentName")
            agentDes = it.getString("agentDes")
            buildUserName = it.getString("buildUserName")
        }

        return super.onCreateDialog(savedInstanceState)
    }

    fun setOnClickListener(onClickListener: OnClickListener){
        mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): DialogRoleMenuBinding {
        return DialogRoleMenuBinding.inflate(inflater, container, attachToParent)
    }
}
