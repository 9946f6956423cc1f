package com.sysavia.kb_navigation

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import backend.rec
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_navigation.adapter.HomeExploreAdapter
import com.sysavia.kb_navigation.adapter.UgcAdapter
import com.sysavia.kb_navigation.ui.HomeExploreFragment
import com.sysavia.kb_navigation.ui.UgcListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The explore tab as the home shell hosts it: a guest gets a visitor login, two pages of shares, and no third. */
@RunWith(RobolectricTestRunner::class)
class ExploreFeedTest {
    @Test
    fun aGuestPagesTwiceThenStops() {
        Backend.start()
        synchronized(Backend.store) {
            val author = Backend.store.account("phone", "13900000301", "phone")
            for (i in 1..50) {
                val id = Backend.store.id()
                // five cards in the middle of the first page are from an account that is gone
                Backend.store.shares[id] = rec("shareId" to id, "userId" to if (i in 38..42) "closed" else author["userId"], "title" to "分享$i", "description" to "第${i}个",
                    "coverUrls" to emptyList<String>(), "topic" to emptyList<String>(), "status" to "public", "gmtModified" to 0L)
            }
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeExploreFragment()).commitNow()
        settle { activity.supportFragmentManager.fragments.any { it is UgcListFragment && it.shareList.isNotEmpty() } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<UgcListFragment>().single()
        assertTrue(KVUtil.getBoolean("visitor_login"))
        assertFalse(KVUtil.isUserLogin())
        assertEquals(20, list.shareList.size)

        // scrolled down a little at a time, the cards of shares without an author, reused from cards with one, show no name
        val rv = list.mBind.recyclerView
        fun cards() = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<UgcAdapter.MyViewHolder>()
        for (step in 1..30) if (cards().none { it.absoluteAdapterPosition == 12 }) rv.scrollBy(0, 40)
        val closed = cards().filter { list.shareList[it.absoluteAdapterPosition].userInfo == null }
        assertTrue(closed.isNotEmpty())
        assertEquals(List(closed.size) { "" }, closed.map { it.userName.text.toString() })

        fun scrollToEnd() {
            list.mBind.recyclerView.scrollToPosition(list.adapter.itemCount - 1)
            list.mBind.recyclerView.scrollBy(0, 10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        scrollToEnd()
        settle { list.shareList.size == 40 && !list.loadingMore }
        assertEquals(40, list.shareList.size)
        assertEquals(2, list.page)

        scrollToEnd()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(list.loadingMore)
        assertEquals(2, list.page)
        assertEquals(40, list.shareList.size)

        // the 热门 tab shows a list of its own
        val explore = activity.supportFragmentManager.fragments.filterIsInstance<HomeExploreFragment>().single()
        explore.mBind.exploreTabs.getTabAt(1)!!.select()
        fun hot() = activity.supportFragmentManager.fragments.filterIsInstance<UgcListFragment>().singleOrNull { it !== list }
        settle { hot()?.shareList?.isNotEmpty() == true }
        assertEquals(20, hot()!!.shareList.size)

        // rebuilt (a rotation), a share deleted from its detail leaves the restored first page, as HomeActivity hands it on
        val rebuilt = screen.recreate().get()
        fun first() = rebuilt.supportFragmentManager.fragments.filterIsInstance<UgcListFragment>().firstOrNull { it.tag == "f0" }
        settle { first()?.shareList?.size == 20 }
        val gone = first()!!.shareList[0].shareId
        val pager = rebuilt.supportFragmentManager.fragments.filterIsInstance<HomeExploreFragment>().single().mBind.exploreViewPager
        (pager.adapter as HomeExploreAdapter).search(gone)
        assertEquals(19, first()!!.shareList.size)
        assertTrue(first()!!.shareList.none { it.shareId == gone })
    }
}
