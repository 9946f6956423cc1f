/*
 * Shows an ad unlock dialog. The type and the energy amount come from the fragment arguments, and
 * the dialog reports which of two options the user tapped. onCreateDialog reads the arguments
 * before onActivityCreated uses them to build the views.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogAdBinding
import com.dratavia.basic.dialog.BaseDialog

class AdBindDialog : BaseDialog<DialogAdBinding>() {
    var mOnClickListener: OnClickListener? = null
    var adFreeType: Int = 0
    var adAddEnergy: Int = 0
    interface OnClickListener {
        fun onClick(type: Int)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // An adFreeType of 1 hides the member option; any other value, including the default 0,
        // shows it.
        when (adFreeType) {
            1 -> {
                binding.member.visibility = View.GONE
            }
            else -> {
                binding.member.visibility = View.VISIBLE
            }
        }

        // The prefix before the number is 5 characters, so the number sits at index 5 up to 5 plus
        // its digit count.
        val spannableString = SpannableStringBuilder("看广告解锁${adAddEnergy}能量")
        val styleSpan = StyleSpan(Typeface.BOLD) //设置粗体
        spannableString.setSpan(styleSpan, 5, 5+(adAddEnergy.toString().length), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(1.2f), 5, 5+(adAddEnergy.toString().length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // For adAddEnergy = 20, the first insert puts a space at 5 and shifts the number to
        // indices 6–8. The second insert goes at 6 + 2 = 8, after the number, giving "看广告解锁 20
        // 能量".
        spannableString.insert(5," ")
        spannableString.insert(6+(adAddEnergy.toString().length), " ")

        binding.ad.setTitle(spannableString)

        binding.shareClose.onClick {
            dismiss()
        }
        // Both options dismiss before notifying: the ad reports 1 and the member option reports 0.
        binding.ad.onClick {
            dismiss()
            mOnClickListener?.onClick(1)
        }

        binding.member.onClick {
            dismiss()
            mOnClickListener?.onClick(0)
        }


    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = DialogAdBinding.inflate(inflater, container, attachToRoot)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // Missing keys read as 0 through getInt, and nothing is read when there are no
            // arguments.
            adFreeType = it.getInt("adFreeType")
            adAddEnergy = it.getInt("adAddEnergy")
        }
        return super.onCreateDialog(savedInstanceState)
    }

}
