/*
 * Checks that YxListObserveAutoPageUtil asks for another page while pages come back non-empty and
 * stops after an empty one. Pages are fed by setting the LiveData that observeData returns. A
 * load-more gesture on the list's SmartRefreshLayout reaches loadMore, which counts the request
 * and calls nextPage.
 */
package com.jalvalin

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.jalvalin.recyclerview.YxListObserveAutoPageUtil
import com.jalvalin.recyclerview.YxRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sysavia.kb_common.network.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PagingTest {

    @Test
    fun listAsksForNextPagesUntilAnEmptyOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = YxRecyclerView(activity)
        activity.setContentView(list)
        val loaded = mutableListOf<List<String>>()
        var ends = 0
        val util = YxListObserveAutoPageUtil(activity, list, object : YxListObserveAutoPageUtil.PageCallback<List<String>> {
            override fun onRequestEnd() {
                ends++
            }

            override fun onDataLoaded(data: List<String>) {
                loaded.add(data)
            }
        })
        var asked = 0
        list.setRlvListener(object : YxRecyclerView.RlvListener {
            override fun refresh() {}

            override fun loadMore() {
                asked++
                util.nextPage()
            }
        })
        val pages = util.observeData()
        // Builds a successful response carrying data and runs the main looper so the observer
        // passes it to onDataLoaded.
        fun answer(data: List<String>) {
            pages.value = BaseResp<List<String>>().apply {
                code = 200
                this.data = data
                responseState = BaseResp.ResponseState.REQUEST_SUCCESS
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.refresh)

        answer(listOf("a", "b"))
        refresh.autoLoadMore()
        // Advances the looper clock so the load-more animation and its callbacks finish.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, asked)
        // One nextPage after the first page moves the page number to 2.
        assertEquals(2, util.getPage())

        answer(emptyList())
        refresh.autoLoadMore()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // After the empty page no further loadMore arrives, so asked stays at 1.
        assertEquals(1, asked)
        assertEquals(listOf(listOf("a", "b"), emptyList()), loaded)
        // Both pages succeeded, and this flow never reaches onRequestEnd.
        assertEquals(0, ends)
    }
}
