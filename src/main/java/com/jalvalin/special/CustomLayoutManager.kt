/*
 * A LinearLayoutManager that sizes each child from the screen width so that showNum items fit
 * across, and gives each child a 3:4 width-to-height shape. measureChildWithMargins writes that
 * size into a child's layout params just before the normal measurement runs. After each layout
 * pass, updateItemSize writes the same size into the children that are present.
 */
package com.jalvalin.special

import android.content.Context
import android.view.View
import com.sysavia.kb_common.util.Extension.dp2px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.util.Extension

class CustomLayoutManager constructor(private val context: Context) : LinearLayoutManager(context) {

    /**
     * Number of items that fit across the screen; a fractional value leaves the last one partly
     * visible.
     */
    private var showNum = 3.5f

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Example: on a 1080 px screen, if 16.dp2px() is 48 and 8.dp2px() is 24, then 1032 / 3.5
        // truncates to 294, minus 24 gives 270. The height is 270 / 3 * 4 = 360, because dividing
        // first drops any remainder.
        val itemWidth = ((screenWidth - 16.dp2px()) / showNum).toInt() - 8.dp2px()
        (child.layoutParams as? RecyclerView.LayoutParams)?.apply {
            this.width = itemWidth
            height = itemWidth / 3 * 4
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        updateItemSize()
    }

    // 更新 Item 的大小
    fun updateItemSize() {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val itemWidth = ((screenWidth - 16.dp2px()) / showNum).toInt() - 8.dp2px()
        setChildSize(itemWidth)
    }

    // 设置子项大小
    fun setChildSize(width: Int) {
        // itemCount counts adapter items, not attached views; the safe calls skip any child that
        // is null or has no RecyclerView params.
        for (i in 0 until itemCount) {
            val child = getChildAt(i)
            (child?.layoutParams as? RecyclerView.LayoutParams)?.apply {
                this.width = width
                height = width / 3 * 4
            }
        }
    }

    /**
     * Nothing requests a new layout here, so the new value is only used at the next measurement.
     */
    fun setShowNum(showNum: Float) {
        this.showNum = showNum
    }
}
