/*
 * Shows a bottom dialog whose title, message, button labels and confirm styling come from a
 * BaseDialogInfo, either assigned to dialogInfo or passed in the arguments under base_dialog_info.
 * onCreateDialog loads that object first, then onActivityCreated copies it into the binding and
 * wires the clicks. Button taps report back through listener.
 */
package com.jalvalin.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.sysavia.kb_common.extension.onClick
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.R
import com.jalvalin.databinding.BaseBottomDialogBinding
import java.io.Serializable

class BaseBottomDialog : BaseDialog<BaseBottomDialogBinding>() {

    /**
     * Serializable so it can travel in the arguments Bundle; confirmBgColor is used as a drawable
     * resource id and confirmTvColor as a color resource id.
     */
    data class BaseDialogInfo(
        var title: String = "提示",
        var content: String = "",
        var cancel: String = "取消",
        var confirm: String = "确定",
        var cancelShow: Boolean = true,
        var confirmShow: Boolean = true,
        var confirmBgColor: Int = R.drawable.sure_bg,
        var confirmTvColor: Int = R.color.black
    ) : Serializable

    interface DialogActionListener {
        fun onConfirm()

        fun onCancel()
    }

    var dialogInfo: BaseDialogInfo? = null

    var listener: DialogActionListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): BaseBottomDialogBinding {
        return BaseBottomDialogBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title.text = dialogInfo?.title
        // An empty or null title, as when dialogInfo is null, hides the view instead of leaving a
        // blank row.
        binding.title.visibility = if (binding.title.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.content.text = dialogInfo?.content
        binding.content.visibility = if (binding.content.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.cancel.setTitle(dialogInfo?.cancel)
        binding.confirm.setTitle(dialogInfo?.confirm)
        // Resources resolve only while the fragment has a context; otherwise the button keeps its
        // layout styling.
        dialogInfo?.confirmBgColor?.let { color ->
            context?.let { context ->
                binding.confirm.setBg(ContextCompat.getDrawable(context, color))
            }
        }
        dialogInfo?.confirmTvColor?.let { color ->
            context?.let { context ->
                binding.confirm.setTitleColor(ContextCompat.getColor(context, color))
            }
        }
        initClickListener()
    }

    fun initClickListener() {
        // Close only dismisses, so the listener hears nothing.
        binding.close.onClick {
            dismiss()
        }
        binding.cancel.onClick {
            // For both buttons the dialog is dismissed before the callback runs.
            dismiss()
            listener?.onCancel()
        }
        binding.confirm.onClick {
            dismiss()
            listener?.onConfirm()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before onActivityCreated, so a Bundle value replaces any dialogInfo set directly;
        // without arguments the direct value stays.
        arguments?.let {
            dialogInfo = it.getSerializable("base_dialog_info") as BaseDialogInfo
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
