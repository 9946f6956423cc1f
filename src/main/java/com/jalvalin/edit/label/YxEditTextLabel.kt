/*
 * Labelled input field inflated from a layout. XML attributes set its input type, length limit,
 * hint, text size and label, and choose which of the global, code and more views appear. When the
 * more icon is shown, the field is disabled and the frame text view is shown, which callers reach
 * through getFrameText. Every edit first recolours the field's container for blank or non-blank
 * content and is then passed to an optional external TextWatcher. getCodeView exposes the code
 * view, and setText and getText write and read the field.
 */
package com.jalvalin.edit.label

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvalin.R

class YxEditTextLabel @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var editContainer: ConstraintLayout? = null
    private var editText: AppCompatEditText? = null
    private var labelView: AppCompatTextView? = null
    private var frameTextView: AppCompatTextView? = null
    private var globalView: AppCompatTextView? = null
    private var codeView: AppCompatTextView? = null
    private var moreIcon: AppCompatImageView? = null
    /**
     * Looked up on each callback of the internal watcher, so it can be set or replaced at any time
     * after construction.
     */
    private var textWatcher: TextWatcher? = null

    init {
        initView(context, attributeSet)
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    /**
     * Maps the input_type string to InputType flags. Any other value, null included, gives -1,
     * which initView reads as "keep the layout's input type". For example, "textMultiLine" gives
     * TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE.
     */
    fun parseInputType(inputTypeStr: String?): Int {
        return when (inputTypeStr) {
            "text" -> InputType.TYPE_CLASS_TEXT
            "textMultiLine" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            "number" -> InputType.TYPE_CLASS_NUMBER
            else -> {
                -1
            }
        }
    }

    @SuppressLint("CutPasteId")
    private fun initView(context: Context, attributeSet: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.yx_edit_label, this, true)
        editContainer = view.findViewById<ConstraintLayout>(R.id.etClt)!!
        editText = view.findViewById<AppCompatEditText>(R.id.editText)!!
        labelView = view.findViewById<AppCompatTextView>(R.id.label)!!
        frameTextView = view.findViewById<AppCompatTextView>(R.id.frameText)!!
        globalView = view.findViewById<AppCompatTextView>(R.id.global)!!
        codeView = view.findViewById<AppCompatTextView>(R.id.getCode)!!
        moreIcon = view.findViewById<AppCompatImageView>(R.id.ivMore)!!
        attributeSet?.let {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.YxEditLabel)
            val editHint = typedArray.getString(R.styleable.YxEditLabel_edit_hint)
            val labelStr = typedArray.getString(R.styleable.YxEditLabel_label_str)
            val isGlobal = typedArray.getBoolean(R.styleable.YxEditLabel_show_global, false)
            val isCode = typedArray.getBoolean(R.styleable.YxEditLabel_show_code, false)
            val isMore = typedArray.getBoolean(R.styleable.YxEditLabel_show_more, false)
            val inputType = typedArray.getString(R.styleable.YxEditLabel_input_type)
            // Falls back to 11 characters when max_length is absent.
            val maxLength = typedArray.getInt(R.styleable.YxEditLabel_max_length, 11)
            // Passed to the textSize property, which takes scaled pixels, so the default 20 means
            // 20sp.
            val textSize = typedArray.getFloat(R.styleable.YxEditLabel_text_size, 20f)
            typedArray.recycle()

            val inputTypeInt = parseInputType(inputType)
            if (-1 != inputTypeInt) {
                editText?.inputType = inputTypeInt
            }
            val inputFilter = InputFilter.LengthFilter(maxLength)
            // Replaces any filters declared in the layout with this single length limit.
            editText?.filters = arrayOf(inputFilter)
            editText?.hint = editHint
            editText?.textSize = textSize
            labelView?.text = labelStr

            globalView?.visibility = if (isGlobal) View.VISIBLE else View.GONE
            codeView?.visibility = if (isCode) View.VISIBLE else View.GONE
            moreIcon?.visibility = if (isMore) View.VISIBLE else View.GONE

            // With the more icon shown, typing is turned off and the frame text view is shown
            // instead.
            if (isMore) {
                editText?.isEnabled = false
                frameTextView?.visibility = View.VISIBLE
            }
        }

        // Registered outside the attributes block, so it also runs for views built from code. The
        // background is updated before the external afterTextChanged runs.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateBackground(s.toString())
                textWatcher?.afterTextChanged(s)
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcher?.onTextChanged(s, start, before, count)
            }

        })
    }

    /**
     * Blank means empty or whitespace-only, so "  " gets the same shape as "". The container keeps
     * its layout background until the first edit.
     */
    private fun updateBackground(content: String) {
        editContainer?.let {
            if (content.isBlank()) {
                it.setBackgroundResource(R.drawable.shape_18dp_383838)
            } else {
                it.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            }
        }
    }

    fun getCodeView(): AppCompatTextView? {
        return codeView
    }

    fun getFrameText(): AppCompatTextView? {
        return frameTextView
    }

    /**
     * A null text is ignored rather than clearing the field. A non-null text fires the watcher, so
     * the background and the external watcher both update.
     */
    fun setText(text: String?) {
        if (text != null) {
            editText?.setText(text)
        }
    }

    /**
     * editText is assigned in initView, so this returns the field's current text.
     */
    fun getText(): String {
        return editText?.text.toString()
    }
}
