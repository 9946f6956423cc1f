/*
 * Builds a button from an inflated layout with a title, a background and four icons, two at the
 * bottom corners and two at the centre sides, configured from YxButton XML attributes. init
 * inflates the layout, finds the child views through initView, then reads the typed array, applies
 * font, icons, colour and text size, recycles the array and last resizes the background view.
 * After construction, setTitle, setTitleColor and setBg change the title and background at run
 * time.
 */
package com.jalvalin.btn

import android.content.Context
import com.sysavia.kb_common.util.Extension.px2dp
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavia.kb_common.util.Extension
import com.jalvalin.R

class YxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {
    private var leftBottomIcon: ImageView? = null
    private var leftCenterIcon: ImageView? = null
    private var rightCenterIcon: ImageView? = null
    private var rightBottomIcon: ImageView? = null
    private var titleView: TextView? = null
    private var bgView: ConstraintLayout? = null
    private var fixedWidth = 0
    private var fixedHeight = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.yx_button, this)
        initView(view)
        // Attributes are read only after initView, because every value is applied straight to the
        // child views it found.
        var titleStr: String?
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YxButton)
        titleStr = typedArray.getString(R.styleable.YxButton_btn_title)
        val titleColor = typedArray.getColor(R.styleable.YxButton_btn_titleColor, 0)
        val titleSize = typedArray.getDimension(R.styleable.YxButton_btn_titleSize, 0f)
        // getDimension returns pixels, so for example 32.5dp at density 1.5 gives 48.75, which
        // toInt truncates to 48; a result of 0 means unset.
        fixedWidth = typedArray.getDimension(R.styleable.YxButton_btnYxWidth, 0f).toInt()
        fixedHeight = typedArray.getDimension(R.styleable.YxButton_btnYxHeight, 0f).toInt()
        val leftIcon = typedArray.getResourceId(R.styleable.YxButton_leftIcon, 0)
        val bgId = typedArray.getResourceId(R.styleable.YxButton_btnYxBg, 0)

        val leftCenterIconResId = typedArray.getResourceId(R.styleable.YxButton_leftCenterIcon, 0)
        val rightIconResId = typedArray.getResourceId(R.styleable.YxButton_rightIcon, 0)
        val rightCenterIconResId = typedArray.getResourceId(R.styleable.YxButton_rightCenterIcon, 0)
        val showLeftIcon = typedArray.getBoolean(R.styleable.YxButton_isShowLeftIcon, false)
        // The attribute is isShowBottomIcon and defaults to true; it picks either the corner
        // mipmaps or the t_bg drawable for both bottom icons.
        val showRightIcon = typedArray.getBoolean(R.styleable.YxButton_isShowBottomIcon, true)
        val selfFont = typedArray.getBoolean(R.styleable.YxButton_isSelfFont, false)
        val boldTitle = typedArray.getBoolean(R.styleable.YxButton_isBoldTitle, false)

        // Without a custom font, isBoldTitle chooses a bold default typeface; every other case
        // sets the typeface to null.
        if (!selfFont) {
            if (boldTitle) {
                titleView?.setTypeface(null, Typeface.BOLD)
            } else {
                titleView?.typeface = null
            }
        } else {
            titleView?.typeface = null
        }
        // These defaults are set before leftIcon and rightIcon are applied, so an explicit icon
        // resource overrides them for its corner.
        if (!showRightIcon) {
            leftBottomIcon?.setBackgroundResource(R.drawable.t_bg)
            rightBottomIcon?.setBackgroundResource(R.drawable.t_bg)
        } else {
            leftBottomIcon?.setBackgroundResource(R.mipmap.left_bottom_icon)
            rightBottomIcon?.setBackgroundResource(R.mipmap.right_bottom_icon)
        }
        titleView?.text = titleStr
        // Zero means the attribute was absent, so the layout's colour stays; a fully transparent
        // colour, which is also 0, is skipped as well.
        if (titleColor != 0) {
            titleView?.setTextColor(titleColor)
        }
        if (titleSize != 0f) {
            // getDimension gives pixels, so the size is applied with the pixel unit.
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }
        if (leftIcon != 0) {
            leftBottomIcon?.setBackgroundResource(leftIcon)
        }
        // A centre icon is changed only when its resource is given, and is then visible only if
        // isShowLeftIcon is true; without a resource its visibility stays as in the layout.
        if (leftCenterIconResId != 0) {
            leftCenterIcon?.setBackgroundResource(leftCenterIconResId)
            leftCenterIcon?.visibility = if (showLeftIcon) View.VISIBLE else View.GONE
        }
        if (rightIconResId != 0) {
            rightBottomIcon?.setBackgroundResource(rightIconResId)
        }
        if (rightCenterIconResId != 0) {
            rightCenterIcon?.setBackgroundResource(rightCenterIconResId)
            // The right centre icon takes its visibility from isShowLeftIcon as well.
            rightCenterIcon?.visibility = if (showLeftIcon) View.VISIBLE else View.GONE
        }
        if (bgId != 0) {
            bgView?.setBackgroundResource(bgId)
        }
        // All values have been read by now; the typed array must not be used after recycle.
        typedArray.recycle()

        // Width and height are changed on the existing LayoutParams object, and a fixed size of 0
        // keeps the layout's own value for that side.
        val lp = bgView?.layoutParams as ViewGroup.LayoutParams
        if (fixedWidth != 0) {
            lp.width = fixedWidth
        }
        if (fixedHeight != 0) {
            lp.height = fixedHeight
        }
    }



    fun initView(view: View) {
        leftBottomIcon = view.findViewById(R.id.leftBottomIcon)
        leftCenterIcon = view.findViewById(R.id.leftCenterIcon)
        rightCenterIcon = view.findViewById(R.id.rightCenterIcon)
        rightBottomIcon = view.findViewById(R.id.rightBottomIcon)
        titleView = view.findViewById(R.id.title)
        bgView = view.findViewById(R.id.btnBg)
    }
    fun  setTitleColor(@ColorInt color: Int) {
        titleView?.setTextColor(color)
    }
    fun  setTitle(title: String?) {
        titleView?.text = title
    }
    /**
     * This overload takes styled text so its spans reach the TextView.
     */
    fun setTitle(title: SpannableStringBuilder) {
        titleView?.text = title
    }

    fun setBg(bg: Drawable?) {
        // Passing null removes the background.
        bgView?.setBackgroundDrawable(bg)
    }
}
