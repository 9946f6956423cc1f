/*
 * A list view that wraps a RecyclerView inside a SmartRefreshLayout, inflated from
 * refresh_load_list with a vertical linear layout manager. Pull-to-refresh and load-more gestures
 * go to the RlvListener given to setRlvListener, and finishLoading and showNoMoreData end those
 * states once a result arrives. Callers reach the inner RecyclerView through getRlv to set an
 * adapter.
 */
package com.jalvalin.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalvalin.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

class YxRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var root: View?=null
    private var recyclerView: RecyclerView?=null
    private var refreshLayout: SmartRefreshLayout? = null
    private var layoutManager: LinearLayoutManager?=null
    private var listener :RlvListener? = null


    init {
        initView(context, attrs)
    }

    /**
     * A gesture made before a listener is set requests nothing, and its animation keeps running
     * until finishLoading is called.
     */
    private fun onRefresh(it: RefreshLayout) {
        listener?.refresh()
    }

    private fun onLoadMore(it: RefreshLayout) {
        listener?.loadMore()
    }

    /**
     * Each state is checked on its own, so one call ends whichever animation is running, refresh
     * or load more.
     */
    fun finishLoading() {
        refreshLayout?.apply {
            if (isRefreshing) {
                finishRefresh()
            }
            if (isLoading) {
                finishLoadMore()
            }
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        root = LayoutInflater.from(context)
            .inflate(R.layout.refresh_load_list, this, false)
        layoutManager = LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.VERTICAL
        }
        root?.apply {
            // Each cast throws if its id is missing or holds a view of another type.
            refreshLayout = findViewById<View>(R.id.refresh) as SmartRefreshLayout
            recyclerView = findViewById<View>(R.id.rlv) as RecyclerView
            // 配置layoutManager
            recyclerView?.layoutManager = layoutManager
            refreshLayout?.setOnRefreshListener {
                onRefresh(it)
            }
            refreshLayout?.setOnLoadMoreListener {
                onLoadMore(it)
            }
            // Load more is switched on here, so a pull at the bottom calls loadMore.
            refreshLayout?.setEnableLoadMore(true)
        }
        addView(root)
    }
    fun  showNoMoreData(){
        // Ends a running load more and puts the footer into its no-more-data state, and the paging
        // util calls it on an empty result.
        refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    fun getRlv (): RecyclerView? {
        return recyclerView
    }
    interface RlvListener{
        fun refresh()
        fun loadMore()
    }
    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    fun  setRlvListener(rlvListener: RlvListener) {
        listener = rlvListener
    }
}
