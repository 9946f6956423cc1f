/*
 * Shows a dialog with two gender choices and a close button, and passes taps on the choices to the
 * listener field that the caller sets.
 */
package com.jalvalin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.databinding.DialogBottomGenderBinding

class GenderUpdateDialog : BaseDialog<DialogBottomGenderBinding>() {
    /**
     * Set by the caller; while it is null, taps on man or woman do nothing. Choosing a gender does
     * not dismiss the dialog; only close does.
     */
    var listener: GenderSelectListener? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): DialogBottomGenderBinding = DialogBottomGenderBinding.inflate(inflater, container, attachToRoot)

    private fun initClickListener() {
        binding.close.onClick {
            dismiss()
        }
        binding.man.onClick {
            listener?.onManSelected()
        }
        binding.woman.onClick {
            listener?.onWomanSelected()
        }
    }

    interface GenderSelectListener {
        fun onManSelected()

        fun onWomanSelected()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initClickListener()
    }
}
