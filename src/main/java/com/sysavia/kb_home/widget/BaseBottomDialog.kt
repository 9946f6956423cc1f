/*
 * Bottom dialog that shows a title, content and cancel and confirm buttons, with texts and confirm
 * styling taken from a serializable BaseDialogInfo stored in the fragment arguments under
 * "base_dialog_info". onCreateDialog reads that info first, and onActivityCreated then fills the
 * views from it and wires the clicks, so the arguments must be set before the dialog is shown.
 * Each button dismisses the dialog before it notifies mOnClickListener; the close button only
 * dismisses.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.sysavia.kb_common.extension.setOnSingleClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.BaseBottomDialogBinding
import com.dratavia.basic.dialog.BaseDialog
import java.io.Serializable

class BaseBottomDialog : BaseDialog<BaseBottomDialogBinding>() {
    private var mInfo: BaseDialogInfo? = null
    var mOnClickListener: OnClickListener? = null

    data class BaseDialogInfo(
        var title: String = "提示",
        var content: String = "",
        var cancel: String = "取消",
        var confirm: String = "确定",
        @DrawableRes var confirmBgColor: Int = R.drawable.sure_bg,
        @ColorRes var confirmTvColor: Int = R.color.black
    ) : Serializable

    private fun initClickListener(){

        binding.close.setOnSingleClick {
            dismiss()
        }
        binding.cancel.setOnSingleClick {
            dismiss()
            mOnClickListener?.onCancelClick()
        }
        binding.confirm.setOnSingleClick {
            dismiss()
            mOnClickListener?.onConfirmClick()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title.text = mInfo?.title
        // An empty title hides the view; if mInfo is null the text is set to null, which a
        // TextView shows as empty, so the title is hidden too.
        if (binding.title.text.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
        }
        binding.content.text = mInfo?.content
        if (binding.content.text.isEmpty()) {
            binding.content.visibility = View.GONE
        } else {
            binding.content.visibility = View.VISIBLE
        }
        binding.cancel.text = mInfo?.cancel
        binding.confirm.text = mInfo?.confirm

        // These ids are null only when mInfo is null, and then the confirm button keeps the
        // styling from its layout.
        val bgColor = mInfo?.confirmBgColor
        val tvColor = mInfo?.confirmTvColor
        context?.also {
            bgColor?.also { bg ->
                binding.confirm.background = ContextCompat.getDrawable(it, bg)
            }
            tvColor?.also { tv ->
                binding.confirm.setTextColor(ContextCompat.getColor(it, tv))
            }
        }
        initClickListener()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.apply {
            // When arguments exist they must hold a BaseDialogInfo under this key; if the entry is
            // missing, the non-null cast throws.
            mInfo = getSerializable("base_dialog_info") as BaseDialogInfo
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BaseBottomDialogBinding {
        return BaseBottomDialogBinding.inflate(inflater, container, attachToParent)
    }

    interface OnClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }
}
