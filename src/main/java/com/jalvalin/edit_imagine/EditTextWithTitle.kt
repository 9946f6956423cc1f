/*
 * A compound view that inflates a title view above an edit field, takes the title text from the
 * edit_left_title XML attribute and moves focus to the field with the keyboard shown when the
 * title is tapped. Text is read back trimmed and written straight through.
 */
package com.jalvalin.edit_imagine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavia.kb_common.extension.focusAndShowKeyboard
import com.sysavia.kb_common.extension.onClick
import com.jalvalin.R
import com.jalvalin.title.EditTitleView

/**
 * 自定义的editText控件 标题在上，内容在下
 */
class EditTextWithTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs) {
    /**
     * Set by initView during construction, so it stays null only if the inflated layout has no
     * etTitle view.
     */
    var titleView: EditTitleView? = null
    private var editText: EditText? = null

    /**
     * Must run after inflation, since both lookups search the inflated hierarchy.
     */
    fun initView(view: View) {
        titleView = view.findViewById(R.id.etTitle)
        editText = view.findViewById(R.id.et)
    }

    fun getEtText(): String {
        // Leading and trailing whitespace is stripped, so "  ab " is returned as "ab".
        return editText?.text.toString().trim()
    }

    fun setEtText(text: String?) {
        editText?.setText(text)
    }

    init {
        // Inflating with this as the parent attaches the layout before initView looks up its
        // views.
        val view = LayoutInflater.from(context).inflate(R.layout.edit_text_title_view, this)
        initView(view)
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithTitle)
        val editHint = a.getString(R.styleable.EditTextWithTitle_edit_left_title)
        val editRight = a.getResourceId(R.styleable.EditTextWithTitle_edit_right_icon, 0)
    
        titleView?.setTitle(editHint);
        // focus and show keyboard
        titleView?.onClick {
            editText?.focusAndShowKeyboard()
        }
        // Styled attributes must be released once read, and the array is not used after this.
        a.recycle()
    }

}
