package com.sysavia.kb_home

import android.view.View
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.adapter.HomeAdapter
import com.sysavia.kb_home.ui.cultivate.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @Test
    fun feedShowsBannersAndTopicsAndTheNextWords() {
        Backend.start()
        val userId = TestLogin.logIn("13900000021")
        Feed.publish(userId, "都市", 5)
        Feed.publish(userId, "古风", 4)

        // the home shell turns the cache mode on when it shows this tab
        val fragment = Feed.host(HomeFragment().apply { setCacheMode(true) })
        val list = fragment.mBind.recyclerView
        val adapter = list.adapter as HomeAdapter
        settle { adapter.specials != null && adapter.itemCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)

        // banner, the imagine row, the words, the topics' head and one card a topic
        assertEquals(6, adapter.itemCount)
        assertEquals(listOf("古风", "都市"), adapter.specials!!.map { it.topicName }.sorted())
        val banner = list.findViewHolderForAdapterPosition(0) as HomeAdapter.BannerViewHolder
        assertEquals(5, banner.banner.realCount)
        val card = (list.findViewHolderForAdapterPosition(4) as HomeAdapter.UGCListViewHolder).specialItem
        assertEquals(adapter.specials!![0].topicName, card.findViewById<android.widget.TextView>(com.jalvalin.R.id.title).text.toString())

        // "换一换" asks for words other than the ones on screen
        val shown = adapter.changes!!.map { it.wordId }
        assertEquals(4, shown.size)
        (list.findViewHolderForAdapterPosition(2) as HomeAdapter.ChangeImagineViewHolder).changeText.performClick()
        settle { adapter.changes!!.none { it.wordId in shown } }
        assertEquals(4, adapter.changes!!.size)
        assertTrue(adapter.changes!!.none { it.wordId in shown })
    }
}
