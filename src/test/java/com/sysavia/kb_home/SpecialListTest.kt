/*
 * Checks paging of a topic's share list. 25 shares are published under 悬疑, and the list opens with
 * one head row plus a first page of 20. Load-more appends the other 5 for 26 rows, and a refresh
 * brings the list back to 21.
 */
package com.sysavia.kb_home

import android.content.Intent
import backend.Backend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.SpecialListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SpecialListTest {
    @Test
    fun topicListPagesOn() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        // 25 shares make a full first page of 20 and a second page of 25 − 20 = 5, hence the 26
        // after load-more.
        Feed.publish(TestLogin.logIn("13900000022"), "悬疑", 25)

        val intent = Intent(app, SpecialListActivity::class.java).putExtra("TOPIC_ID", "悬疑")
        val activity = Robolectric.buildActivity(SpecialListActivity::class.java, intent).setup().get()
        val rows = activity.mBind.ry.getRlv()!!
        // the topic's head, then its first page of 20 shares
        settle { rows.adapter?.itemCount == 21 }
        assertEquals(21, rows.adapter!!.itemCount)

        activity.mBind.ry.findViewById<SmartRefreshLayout>(com.jalvalin.R.id.refresh).autoLoadMore()
        // Two seconds of main-looper time let the load-more trigger and its callbacks run before
        // the count is polled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        settle { rows.adapter!!.itemCount == 26 }
        assertEquals(26, rows.adapter!!.itemCount)

        // pulling to refresh shows the head and the first page again, once the load-more footer has closed
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.mBind.ry.findViewById<SmartRefreshLayout>(com.jalvalin.R.id.refresh).autoRefresh()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Waiting for the count to leave 26, rather than to reach 21, also ends the wait if a
        // refresh appends instead of replacing; the next line then pins the exact value.
        settle { rows.adapter!!.itemCount != 26 }
        assertEquals(21, rows.adapter!!.itemCount)
    }
}
