/*
 * Shows the privacy binding layout with an agree button and a disagree button, each of which only
 * dismisses the dialog, so no choice is reported.
 */
package com.sysavia.kb_user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_user.databinding.PrivacyDialogBindBinding
import com.dratavia.basic.dialog.BaseDialog

class PrivacyBindDialog : BaseDialog<PrivacyDialogBindBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.btnAgreeLogin.onClick {
            dismiss()
        }

        binding.btnNoAgree.onClick {
            dismiss()
        }
    }

    /**
     * Inflates the binding, passing the parent and the attach flag straight through to the
     * generated inflate method.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): PrivacyDialogBindBinding {
        return PrivacyDialogBindBinding.inflate(inflater, container, attachToRoot)
    }
}
