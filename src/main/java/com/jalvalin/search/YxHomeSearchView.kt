/*
 * Inflates yx_home_search into this LinearLayout on construction and sends a click on the bar to
 * the SearchActivity route through ARouter. The handler is registered with onClickLogin, passing
 * 2000L.
 */
package com.jalvalin.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sysavia.kb_common.extension.onClickLogin
import com.jalvalin.R
import com.alibaba.android.arouter.launcher.ARouter

class YxHomeSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1): LinearLayout(context, attrs, defStyleAttr) {


    init {
        initView(context, attrs)
    }
    @SuppressLint("CustomViewStyleable")
    fun initView(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the returned view is this layout itself and the click handler
        // covers the whole bar.
        val view = LayoutInflater.from(context).inflate(R.layout.yx_home_search, this, true)
        view.onClickLogin(2000L) {
            ARouter.getInstance().build("/kb_nav/ui/SearchActivity").navigation()
        }
    }
}
