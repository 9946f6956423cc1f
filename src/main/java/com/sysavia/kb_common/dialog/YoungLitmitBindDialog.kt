/*
 * Shows a dialog whose text comes from the "des" argument, read in onCreateDialog and displayed in
 * onActivityCreated. Both buttons dismiss the dialog first and then navigate through ARouter, to
 * /kb_user/ui/YoungForgetActivity or /kb_user/ui/PwdActivity.
 */
package com.sysavia.kb_common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.databinding.DialogYoungLitmitBinding
import com.sysavia.kb_common.extension.onClick
import com.dratavia.basic.dialog.BaseDialog
import com.alibaba.android.arouter.launcher.ARouter

class YoungLitmitBindDialog : BaseDialog<DialogYoungLitmitBinding>() {
    /**
     * Stays null when there are no arguments or no "des" key, leaving the text view empty.
     */
    private var description: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogYoungLitmitBinding {
        return DialogYoungLitmitBinding.inflate(inflater, container, attachToParent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.des.text = description

        binding.forgetPw.onClick {
            dismiss()
            ARouter.getInstance().build("/kb_user/ui/YoungForgetActivity").navigation()
        }

        // Close does not only dismiss; it also opens the PwdActivity route.
        binding.close.onClick {
            dismiss()
            ARouter.getInstance().build("/kb_user/ui/PwdActivity").navigation()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            description = it.getString("des")
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
