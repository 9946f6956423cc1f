/*
 * Offers two choices, clLock and clUnLock, highlights the one that matches the rule passed in
 * arguments, and reports the tapped one through OnClickListener. onCreateDialog reads the "rule"
 * argument before onActivityCreated applies it. The tag sent back uses the same values, 10 and 20,
 * so a caller can feed the result into another dialog's rule.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogCreateRoleBinding
import com.dratavia.basic.dialog.BaseDialog

class CreateRoleBindDialog : BaseDialog<DialogCreateRoleBinding>() {
    var rule: Int = 0
    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
    ): DialogCreateRoleBinding {
        return DialogCreateRoleBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only 10 and 20 get a highlight. A value of 0, which is what a missing argument gives, or
        // any other number leaves both options unmarked.
        when (rule) {
            10 -> {
                binding.syIcon.visibility = View.VISIBLE
                binding.clLock.setBackgroundColor(Color.parseColor("#141415"))
            }
            20 -> {
                binding.gkIcon.visibility = View.VISIBLE
                binding.clUnLock.setBackgroundColor(Color.parseColor("#141415"))
            }
        }
        binding.shareClose.onClick(click = {
                dismiss()
            }
        )
        // dismiss is called before the callback, so the listener runs while the dialog is already
        // closing.
        binding.clLock.onClick(click = {
                dismiss()
                mOnClickListener?.onClick(10)
            }
        )
        binding.clUnLock.onClick(click = {
                dismiss()
                mOnClickListener?.onClick(20)
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            rule = arguments?.getInt("rule") ?: 0
        }
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick(tag: Int)
    }
}
