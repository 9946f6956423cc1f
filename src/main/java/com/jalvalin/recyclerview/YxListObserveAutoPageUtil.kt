/*
 * Keeps a page counter and one response data holder, observes that holder once with the activity
 * as lifecycle owner, and on every result stops the list view's refresh or load animation and
 * notifies the listener. An empty list or a success without data puts the list into its
 * no-more-data state.
 */
package com.jalvalin.recyclerview

import androidx.fragment.app.FragmentActivity
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.network.RespStateData

/**
 * 刷新加载分页
 * **/
class YxListObserveAutoPageUtil<D>(
    private val context: FragmentActivity,
    val rlv: YxRecyclerView, // recyclerView
    val listener: PageCallback<D>?
) {

    interface PageCallback<D> {
        fun onRequestEnd()
        fun onDataLoaded(data: D)
    }

    // 第一页
    private var page: Int = 1

    // 下一页
    fun nextPage() {
        page += 1
    }

    private val liveData: RespStateData<D> = RespStateData()

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Returns early once observed, so calling this again never stacks a second observer.
     */
    fun observeData(): RespStateData<D> {
        if (liveData.hasObservers()) return liveData

        liveData.observe(context, object : BaseStateObserver<D>() {
            override fun getRespDataSuccess(resp: D) {
                // Emptiness is detected only for List payloads, and an empty list still reaches
                // onDataLoaded.
                if (resp is List<*> && resp.isEmpty()) {
                    // A page set to 0 or below is raised back to 1, so the next request starts
                    // from the first page.
                    if (page < 1) page = 1
                    rlv.showNoMoreData()
                }
                listener?.onDataLoaded(resp)
                rlv.finishLoading()
            }

            override fun getRespSuccess() {
                // 接口返回成功，但是没数据
                if (page < 1) page = 1
                rlv.finishLoading()
                rlv.showNoMoreData()
                listener?.onRequestEnd()
            }

            // This path only ends the loading state and notifies the listener, and it does not
            // mark no more data.
            override fun getRespDataEnd(resp: BaseResp<D>) {
                if (page < 1) page = 1
                rlv.finishLoading()
                listener?.onRequestEnd()
            }
        })
        return liveData
    }

}
