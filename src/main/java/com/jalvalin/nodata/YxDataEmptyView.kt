/*
 * A container that, on construction, inflates the no-data layout into itself through its binding
 * and makes that layout's root visible.
 */
package com.jalvalin.nodata

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvalin.databinding.LayoutNoDataBinding

class YxDataEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflateEmptyView()
    }

    /**
     * Attaches to this view each time it is called, so a second call adds a second copy of the
     * layout.
     */
    fun inflateEmptyView() {
        LayoutNoDataBinding.inflate(LayoutInflater.from(context), this, true)
            .run {
                rootLayout.visibility = View.VISIBLE
            }
    }
}
