/*
 * Shows a dialog around a contentInput view that displays a preset message and closes on that
 * view's confirm action or on the close button. onCreateDialog reads InputDialogInfo from the
 * arguments, and onActivityCreated sets the soft input mode and then passes the message on, so the
 * view gets a message only when the info was given. getBindingRoot and getDialogWindow give
 * callers the view root and the window, and each returns null until its object exists.
 */
package com.jalvalin.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.sysavia.kb_common.extension.onClick
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.databinding.DialogBottomInputBinding
import com.jalvalin.edit.imagine.ConfirmClickListener
import java.io.Serializable

class InputDialog : BaseDialog<DialogBottomInputBinding>() {

    private var info: InputDialogInfo? = null
    private var mBinding: DialogBottomInputBinding? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogBottomInputBinding {
        mBinding = DialogBottomInputBinding.inflate(inflater, container, attachToRoot)
        // Stored so that getBindingRoot can return the root.
        return mBinding!!
    }

    fun getBindingRoot(): View? {
        return mBinding?.root
    }

    fun getDialogWindow(): Window? {
        return dialog?.window
    }

    private fun initClickListener() {
        binding.close.onClick {
            dismiss()
        }
        binding.contentInput.setConfirmClickListener(object : ConfirmClickListener {
            override fun onConfirm() {
                dismiss()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ADJUST_NOTHING keeps the window from being resized or panned when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        info?.apply {
            binding.contentInput.setMsg(msg)
        }
        initClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            // The non-null cast throws if this key is missing or holds another type.
            info = getSerializable("input_dialog_info") as InputDialogInfo
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Without arguments, msg defaults to an empty string.
     */
    data class InputDialogInfo(var msg: String = "", var specialLength: Int = 0) : Serializable

}
