/*
 * Toolbar that inflates yx_toolbar into this layout, sets its title from the title attribute, and
 * forwards taps on the back and more icons to stored listeners. The click handlers are attached
 * once in initView and read the listener fields only when a tap happens, so setBackClickListener
 * can be called at any time after construction. setTitle and setBackClickListener return the
 * toolbar so calls can be chained.
 */
package com.jalvalin.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavia.kb_common.extension.onClick
import com.jalvalin.R

@Suppress("UNUSED_EXPRESSION")
class YxToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs) {

    private var backIcon: ImageView? = null
    private var titleView: TextView? = null
    private var moreIcon: ImageView? = null
    private var toolbarLayout: RelativeLayout? = null

    //back按钮点击事件回调
    private var backListener: OnClickListener? = null

    //MORE按钮点击事件回调
    private var moreListener: OnClickListener? = null


    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.yx_toolbar, this)
        initView(view)
        context.obtainStyledAttributes(attrs, R.styleable.YxToolBar).apply {
            val title = getString(R.styleable.YxToolBar_title)
            val isUseFont = getBoolean(R.styleable.YxToolBar_isUserFont, true)
            //字体设置
            if (isUseFont) {
                titleView?.typeface = null
            } else {
                titleView?.typeface = null
            }
            titleView?.text = title
        }.recycle()
    }

    /**
     * Replaces any earlier listener. The handler set up in initView picks up the new one on the
     * next tap.
     */
    fun setBackClickListener(backClickListener: View.OnClickListener): YxToolbar {
        this.backListener = backClickListener
        return this
    }

    fun setTitle(text: CharSequence?): YxToolbar {
        this.titleView?.text = text
        return this
    }

    private fun initView(view: View) {
        view.apply {
            backIcon = this.findViewById(R.id.ivBack)
            titleView = this.findViewById(R.id.tvTitle)
            moreIcon = this.findViewById(R.id.ivMore)
            toolbarLayout = this.findViewById(R.id.rlToolbar)
        }

        //设置返回按钮
        backIcon?.onClick {
            // This is a safe call, so a tap before a listener is set does nothing.
            backListener?.onClick(it)
        }

        //设置更多按钮
        moreIcon?.onClick {
            moreListener?.onClick(it)
        }
    }
}
