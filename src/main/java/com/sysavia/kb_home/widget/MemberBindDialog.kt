/*
 * Shows the image named by an ImageConfig passed under the "info" argument and offers a join
 * action. onCreateDialog reads the config. onActivityCreated then logs energyPacketImage and loads
 * it into ivMember. Join dismisses the dialog and then calls the parameterless listener, while
 * close only dismisses.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.extension.loadImage
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.databinding.DialogMemberBinding
import com.dratavia.basic.dialog.BaseDialog

class MemberBindDialog : BaseDialog<DialogMemberBinding>() {
    var imageConfig: ImageConfig? = null
    var mOnClickListener: OnClickListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.close.onClick {
            dismiss()
        }
        // A null config skips both logging and loading, so ivMember keeps whatever the layout
        // gives it.
        imageConfig?.let {
            ("loadimg--" + it.energyPacketImage).logDebug()
            binding.ivMember.loadImage(it.energyPacketImage)

        }

        binding.join.onClick {
            dismiss()
            mOnClickListener?.onClick()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // A missing "info" key yields null here, which leads to the null-config case in
            // onActivityCreated.
            imageConfig = it.getParcelable("info")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DialogMemberBinding {
        return DialogMemberBinding.inflate(inflater, container, attachToRoot)
    }
}
