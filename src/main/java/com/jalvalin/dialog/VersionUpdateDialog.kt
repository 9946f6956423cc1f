/*
 * Shows a two-button prompt built from a BaseDialogInfo stored in the arguments under
 * "base_dialog_info". onCreateDialog reads the info before the views exist. onActivityCreated
 * copies every field onto the views and wires the buttons, which forward to UpdateActionListener.
 * Both buttons close the dialog only when cancelShow is true. With the cancel button hidden, the
 * dialog therefore stays open after confirm and the listener decides what happens next.
 */
package com.jalvalin.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.sysavia.kb_common.extension.onClick
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.R
import com.jalvalin.databinding.VersionUpdateDialogBinding
import java.io.Serializable

class VersionUpdateDialog :
    BaseDialog<VersionUpdateDialogBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VersionUpdateDialogBinding {
        return VersionUpdateDialogBinding.inflate(inflater, container, attachToRoot)
    }

    private var info: BaseDialogInfo? = null

    /**
     * confirmBgColor holds a drawable resource id and confirmTvColor holds a color resource id.
     * Both are resolved through ContextCompat when the views are bound.
     */
    data class BaseDialogInfo(
        var title: String = "",
        var content: String = "",
        var cancel: String = "",
        var confirm: String = "",
        var cancelShow: Boolean = true,
        var confirmShow: Boolean = true,
        var confirmBgColor: Int = R.drawable.sure_bg,
        var confirmTvColor: Int = R.color.black
    ) :
        Serializable

    var listener: UpdateActionListener? = null

    interface UpdateActionListener {
        fun onConfirm()
        fun onCancel()
    }

    fun initClickListener() {
        binding.cancel.onClick {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closing.
            if (info?.cancelShow == true) {
                dismiss()
            }
            listener?.onCancel()
        }
        binding.confirm.onClick {
            if (info?.cancelShow == true) {
                dismiss()
            }
            listener?.onConfirm()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title.text = info?.title
        // Visibility follows the text. A title of "" or a missing info hides the view.
        binding.title.isVisible = !binding.title.text.isNullOrEmpty()
        binding.content.text = info?.content
        binding.content.isVisible = !binding.content.text.isNullOrEmpty()
        binding.cancel.text = info?.cancel
        binding.confirm.setTitle(info?.confirm)
        // Comparing with true means that a null info hides both buttons.
        binding.cancel.isVisible = info?.cancelShow == true
        binding.confirm.isVisible = info?.confirmShow == true
        context?.let{
            // These Int fields are non-null, so the styling is applied whenever info and a context
            // are present.
            info?.confirmBgColor?.let { bg ->
                binding.confirm.background = ContextCompat.getDrawable(it, bg)
            }
            info?.confirmTvColor?.let { textColor ->
                binding.confirm.setTitleColor(ContextCompat.getColor(it, textColor))
            }
        }



        initClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            // When a bundle is set, it must hold this key, because a missing value casts null to
            // the non-null type and throws.
            info = this.getSerializable("base_dialog_info") as BaseDialogInfo
        }
        return super.onCreateDialog(savedInstanceState)
    }

}
