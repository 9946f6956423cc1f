/*
 * Title row built by inflating edit_title_view into this layout, then filling its icon, title and
 * editGo text from XML attributes. setTitle later replaces the title text and returns the view for
 * chaining.
 */
package com.jalvalin.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvalin.R

class EditTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs) {

    private var icon: ImageView? = null
    private var title: TextView? = null
    private var editGo: TextView? = null

    init {
        // Passing this as root attaches the inflated children to this view, so initView can find
        // them through the returned view.
        val view = LayoutInflater.from(context).inflate(R.layout.edit_title_view, this)
        initView(view)
        context.obtainStyledAttributes(attrs, R.styleable.EditViewTitle).apply {
            val titleString = getString(R.styleable.EditViewTitle_edit_title_note)
            val editGoText = getString(R.styleable.EditViewTitle_edit_go_title)
            val iconId = getResourceId(R.styleable.EditViewTitle_edit_icon, 0)
            title?.text = titleString
            editGo?.text = editGoText
            // A resource id of 0 means the attribute was not set, so the icon keeps the background
            // from the layout.
            if (iconId != 0) {
                icon?.setBackgroundResource(iconId)
            }
        }.recycle()
    }

    fun setTitle(title: CharSequence?): EditTitleView {
        this.title?.text = title
        return this
    }

    private fun initView(view: View) {
        icon = view.findViewById(R.id.ivIcon)
        title = view.findViewById(R.id.title)
        editGo = view.findViewById(R.id.editGo)
    }
}
