/*
 * Title bar built by inflating one_class_title into this layout. XML attributes then set the title
 * text, its color and size, and the left and right icon backgrounds. Except for the text, only
 * attributes with a nonzero value change the inflated views, so unset ones keep the layout's
 * styling.
 */
package com.jalvalin.title

import android.content.Context
import com.sysavia.kb_common.util.Extension.px2dp
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavia.kb_common.util.Extension
import com.jalvalin.R

class OneClassTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {

    private var leftIcon: ImageView? = null
    private var rightIcon: ImageView? = null
    private var title: TextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.one_class_title, this)
        initView(view)
        context.obtainStyledAttributes(attrs, R.styleable.OneClassTitle).apply {
            val titleStr = getString(R.styleable.OneClassTitle_class_title)
            val lIcon = getResourceId(R.styleable.OneClassTitle_class_leftIcon, 0)
            val rIcon = getResourceId(R.styleable.OneClassTitle_class_rightIcon, 0)
            val titleColor = getColor(R.styleable.OneClassTitle_class_titleColor, 0)
            // getDimension returns pixels. The value is applied with the pixel unit, so no font
            // scale is added on top.
            val titleSize = getDimension(R.styleable.OneClassTitle_class_titleSize, 0F)
            // 0 stands for unset here, so a color attribute whose value is 0 (fully transparent)
            // is ignored.
            if (titleColor != 0) {
                title?.setTextColor(titleColor)
            }
            if (titleSize != 0F) {
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            }
            // Unlike color and size, the text is always assigned, so a missing class_title
            // attribute sets null and clears any text from the layout.
            title?.text = titleStr
            if (lIcon != 0) {
                leftIcon?.setBackgroundResource(lIcon)
            }
            if (rIcon != 0) {
                rightIcon?.setBackgroundResource(rIcon)
            }
        }.recycle()
    }

    /**
     * Views are looked up on the inflated view. A missing id leaves the field null, and the safe
     * calls in init then skip it.
     */
    private fun initView(view: View) {
        view.apply {
            leftIcon = this.findViewById(R.id.leftIcon)
            title = this.findViewById(R.id.title)
            rightIcon = this.findViewById(R.id.rightIcon)
        }

    }
}
