/*
 * Shows the teen-mode forgot-password note, with one fixed character range drawn bold and 1.2
 * times larger; both the back and close buttons just finish the screen.
 */
package com.sysavia.kb_user.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_user.R
import com.sysavia.kb_user.databinding.ActivityYoungForgetBinding

@Route(path = "/kb_user/ui/YoungForgetActivity")
class YoungForgetActivity : BaseActivity<ActivityYoungForgetBinding>(){
    override fun getLayoutID(): Int {
        return R.layout.activity_young_forget
    }

    override fun init() {
        mBind.chatBack.onClick {
            finish()
        }
        mBind.close.onClick {
            finish()
        }

        // The note must be at least 64 characters long, because setSpan throws
        // IndexOutOfBoundsException when the end index passes the text length. Both spans cover
        // indices 49 up to, but not including, 64.
        val spanBuilder = SpannableStringBuilder(mBind.noteText.text)

        // 提示文字中的指定区间加粗
        spanBuilder.setSpan(StyleSpan(Typeface.BOLD), 49, 65-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 同一区间放大字号
        spanBuilder.setSpan(RelativeSizeSpan(1.2f), 49, 65-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBind.noteText.text = spanBuilder
    }

    override fun observe() {
    }
}
