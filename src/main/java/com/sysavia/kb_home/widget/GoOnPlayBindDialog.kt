/*
 * Shows a JudgePlay read from the "info" argument as a cover image, a styled player count, a theme
 * title and a description, and offers cancel and confirm. onCreateDialog reads the argument before
 * onActivityCreated fills the views, so the content reflects the arguments present when the dialog
 * is created. Cancel and confirm dismiss the dialog and then report 1 or 2 to the optional
 * listener. The close button only dismisses.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.DialogGoOnPlayBinding
import com.dratavia.basic.dialog.BaseDialog

class GoOnPlayBindDialog : BaseDialog<DialogGoOnPlayBinding>() {
    var judgePlay: JudgePlay? = null
    var mOnClickListener: OnClickListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When judgePlay is null, no view is filled and the layout's own content remains; the
        // buttons are still wired below.
        judgePlay?.apply {
            // TextUtils.isEmpty covers both null and "", so a missing cover skips loading and
            // leaves the chapter image as it was.
            if (!TextUtils.isEmpty(coverUrl)) {
                binding.chapter.loadRoundedImage(coverUrl, 8)
            }
            val text = "${playerCount}人玩过"
            val builder = SpannableStringBuilder(text)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Both spans cover only the count's characters. For playerCount 12 the text is
            // "12人玩过", and indices 0 to 2 are made bold and scaled by 1.2.
            builder.setSpan(boldSpan, 0, "${playerCount}".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                RelativeSizeSpan(1.2f), 0, "${playerCount}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The space is inserted at the spans' end, and both spans have exclusive ends, so it
            // stays unstyled. The result is "12 人玩过" with only "12" bold and enlarged.
            builder.insert("${playerCount}".length, " ")
            binding.lookText.text = builder
            binding.titleText.text = "「 $theme 」"
            binding.chapterDesText.text = description
        }
        binding.shareClose.onClick {
            dismiss()
        }
        binding.cancel.onClick {
            dismiss()
            mOnClickListener?.onClick(1)
        }
        binding.sure.onClick {
            dismiss()
            mOnClickListener?.onClick(2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            judgePlay = it.getParcelable("info")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(type: Int)
    }

    /**
     * Builds "<player> 玩过" with the digits scaled by 1.5. The default gives "0 玩过". A null
     * argument gives "null 玩过", with all four letters of "null" scaled, because player.toString()
     * also yields "null".
     */
    fun textMax(player: Int? = 0): SpannableString {
        val string = SpannableString("$player 玩过")
        string.setSpan(
            RelativeSizeSpan(1.5F),
            0,
            player.toString().length,
            0
        )
        return string
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogGoOnPlayBinding {
        return DialogGoOnPlayBinding.inflate(inflater, container, attachToRoot)
    }
}
