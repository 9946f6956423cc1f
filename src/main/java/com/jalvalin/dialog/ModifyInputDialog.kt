/*
 * Shows a text-input dialog prefilled from an InputDialogInfo passed in its arguments, and hands
 * the trimmed text to InputConfirmListener when the start button is tapped. onCreateDialog reads
 * the info before any view exists. onActivityCreated then fills the field, applies the shadow
 * background and wires both buttons.
 */
package com.jalvalin.dialog

import android.app.Dialog
import com.sysavia.kb_common.util.Extension.dp2px
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.databinding.DialogModifyInputBinding
import com.jalvalin.edit.imagine.ViewBackgroundHelper
import java.io.Serializable

class ModifyInputDialog :
    BaseDialog<DialogModifyInputBinding>() {
    /**
     * Holds the same binding instance returned to the base class, so contentLayout can be reached
     * with null-safe access.
     */
    private var inputBinding: DialogModifyInputBinding? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogModifyInputBinding {
        inputBinding = DialogModifyInputBinding.inflate(inflater, container, attachToRoot)
        return inputBinding!!
    }

    private var dialogInfo: InputDialogInfo? = null
    var listener: InputConfirmListener? = null

    /**
     * msg becomes the initial text of contentInput.
     */
    data class InputDialogInfo(
        var msg: String = "",
        var specialLength: Int = 0
    ) :
        Serializable

    interface InputConfirmListener {
        fun onConfirm(input: String)
    }

    fun initClickListener() {
        binding.close.onClick {
            dismiss()
        }
        binding.startImagine.onClick {
            dismiss()
            // Dismisses first, then reports the text with outer whitespace removed, so "  hi "
            // arrives as "hi".
            listener?.onConfirm(binding.contentInput.text.toString().trim())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the window from resizing or panning when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialogInfo?.let {
            binding.contentInput.setText(it.msg)
        }
        ViewBackgroundHelper.setShadowDrawable(
            inputBinding?.contentLayout,
            Color.parseColor("#0A0046"),
            16.dp2px(),
            Color.parseColor("#AAB246FF"),
            10.dp2px(),
            0,
            0
        )
        initClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            // When a bundle is set, it must hold this key, because a missing value casts null to
            // the non-null type and throws.
            dialogInfo = this.getSerializable("input_dialog_info") as InputDialogInfo
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
