/*
 * Gives every RecyclerView item the same inset on all four sides. spacing is in dp and is
 * converted on each call. Neighbouring items end up twice the spacing apart, so 5 gives 10 dp
 * between them.
 */
package com.sysavia.kb_common.widget

import android.graphics.Rect
import com.sysavia.kb_common.util.Extension.dp2px
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.util.Extension

class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spanSize = spacing.dp2px()
        outRect.left = spanSize
        outRect.right = spanSize
        outRect.top = spanSize
        outRect.bottom = spanSize
    }
}
