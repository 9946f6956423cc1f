/*
 * Logs an estimated adapter position each time the attached RecyclerView scrolls, by offsetting
 * the first visible position with how many first-child heights this event's dy covers.
 */
package com.sysavia.kb_home.ui.scene

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlayChapterXActivityPlayVoiceIsOpenListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a LinearLayoutManager works here, because any other layout manager makes this cast
        // throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Returns early with no attached child. Below, dy 250 over a 100px child adds 2.
        val firstVisibleView = layoutManager.getChildAt(0) ?: return

        // 计算滚动距离
        val scrollDistance = dy / firstVisibleView.height

        // 计算当前滚动位置
        val currentPosition = firstVisiblePosition + scrollDistance
        // dy is this event's delta, not a running total, so each log reflects only one scroll
        // step.
        Log.d("Scroll", "Current Position: $currentPosition" + "dy" + dy)
    }
}
