/*
 * A base activity that builds one YxListObserveAutoPageUtil for a list view and passes its
 * callbacks on to the lambdas given to getLiveDataAndPrepare. The page methods delegate to that
 * util. Before the first prepare call, nextPage and setPage do nothing and getPage reports 1.
 */
package com.jalvalin.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.network.RespStateData

abstract class BaseAutoPageActivity<T : ViewDataBinding, D : Any?> :
    BaseActivity<T>(), YxListObserveAutoPageUtil.PageCallback<D> {

    private var util: YxListObserveAutoPageUtil<D>? = null

    private var dataCallback: ((D) -> Unit)? = null

    private var endCallback: (() -> Unit)? = null

    // 下一页
    fun nextPage() {
        util?.nextPage()
    }

    // 启动刷新继续加载
    fun getLiveDataAndPrepare(
        context: FragmentActivity,
        rlv: YxRecyclerView,
        dataCallback: ((D) -> Unit)? = null,
        endCallback: (() -> Unit)? = null
    ): RespStateData<D>? {
        if (util == null) {
            // Created only once, so later calls keep the first context and list view but still
            // replace both callbacks.
            util = YxListObserveAutoPageUtil(context, rlv, this)
        }
        this.dataCallback = dataCallback
        this.endCallback = endCallback
        // The util adds its observer only on the first call, so repeated calls return the same
        // data holder without duplicate callbacks.
        return util?.observeData()
    }

    // read page
    fun getPage() = util?.getPage() ?: 1

    // set page
    fun setPage(page: Int) {
        util?.setPage(page)
    }

    /**
     * Final, so subclasses get results only through the lambdas passed in.
     */
    final override fun onRequestEnd() {
        endCallback?.invoke()
    }

    final override fun onDataLoaded(data: D) {
        dataCallback?.invoke(data)
    }

}
