/*
 * Compound view that inflates a text field, a prefix text view and a start button, and styles the
 * field from XML attributes. Tapping the button goes through onClickLogin with the value 2000. It
 * reads the keyword, rejects blank input with a toast, puts the prefix view's text in front and
 * passes the result to navigateToOneTitleChapter. Only then is the registered ConfirmClickListener
 * told. setMsg shows or hides the prefix and then moves focus to the field.
 */
package com.jalvalin.edit.imagine

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.sysavia.kb_common.extension.navigateToOneTitleChapter
import com.sysavia.kb_common.extension.onClickLogin
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.ToastUtil
import com.jalvalin.R
import com.jalvalin.btn.YxButton

class YxEditTextImagine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    private var editView: AppCompatEditText? = null
    private var specialTextView: AppCompatTextView? = null
    /**
     * Optional, and called only when the keyword is not blank, right after navigation has been
     * requested.
     */
    private var confirmClickListener: ConfirmClickListener? = null

    fun setConfirmClickListener(confirmClickListener: ConfirmClickListener) {
        this.confirmClickListener = confirmClickListener
    }

    init {
        initView(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.yx_edit_imagine, this, true)
        // The !! only checks the lookup result, so a layout missing this id throws during
        // construction.
        editView = view.findViewById<AppCompatEditText>(R.id.edit_imagine)!!
        specialTextView = view.findViewById<AppCompatTextView>(R.id.specialTv)!!
        val startImagine: YxButton = view.findViewById(R.id.start_imagine)
        ViewBackgroundHelper.setShadowDrawable(
            view.rootView,
            Color.parseColor("#0A0046"),
            16.dp2px(),
            Color.parseColor("#AAB246FF"),
            10.dp2px(),
            0,
            0
        )

        // Attributes are read only when the view is inflated from XML. Built from code, the field
        // keeps the layout's hint and colours.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.YxEditImagine)
            val hint = typedArray.getString(R.styleable.YxEditImagine_hint)
            val hint_color =
                typedArray.getColor(R.styleable.YxEditImagine_hint_color, Color.WHITE)
            val text_color =
                typedArray.getColor(R.styleable.YxEditImagine_text_color, Color.WHITE)

            // Recycled only after every value has been read, because the typed array must not be
            // used afterwards.
            typedArray.recycle()

            editView?.hint = hint
            editView?.setHintTextColor(hint_color)
            editView?.setTextColor(text_color)
        }

        startImagine.onClickLogin(2000) {
            val keyWord = editView?.text.toString()
            // Whitespace-only input counts as empty, but the untrimmed keyword is what gets sent
            // on.
            if (TextUtils.isEmpty(keyWord.trim())) {
                ToastUtil.showMsg(context.getString(R.string.tips_input_imagine_please))
                return@onClickLogin
            }

            // specialTextView is always assigned in initView, so its text is put in front whether
            // it is visible or not. For example, prefix "Draw " and keyword "cat" give "Draw cat".
            // A prefix hidden by setMsg("") still keeps its earlier text.
            val targetWord =
                specialTextView?.let { it.text.toString() + keyWord } ?: keyWord

            it.context.navigateToOneTitleChapter(targetWord)

            // Runs after navigation is requested, so the listener cannot stop it.
            confirmClickListener?.onConfirm()
        }
    }

    fun getEditView(): AppCompatEditText? {
        return editView
    }

    @SuppressLint("SetTextI18n")
    fun setMsg(msg: String) {
        // The view is hidden first, so an empty msg leaves it hidden without clearing its old
        // text.
        specialTextView?.let {
            it.visibility = GONE
            if (TextUtils.isEmpty(msg)) {
                return
            }
            it.visibility = VISIBLE
            it.text = msg
        }

        // Focus moves to the field in every case, including when msg is empty.
        editView?.requestFocus()
    }

}
