package com.sysavia.kb_home

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.adapter.HomeAdapter
import com.sysavia.kb_home.ui.cultivate.HomeFragment
import com.sysavia.yx.GuideActivity
import com.sysavia.yx.GuideFragment
import com.sysavia.yx.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity = shadowOf(from).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }

    /** The app as a user starts it: the launcher, the guide on a first start, home; its first tab once loaded. */
    private fun start(): HomeFragment {
        var screen = next(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())
        if (screen is GuideActivity) {
            val guide = screen
            guide.findViewById<ViewPager>(com.sysavia.yx.R.id.viewPager).currentItem = 2
            settle { guide.supportFragmentManager.fragments.size >= 3 }
            guide.supportFragmentManager.fragments.filterIsInstance<GuideFragment>().first { it.arguments?.getInt("pos") == 2 }.mBind.enter.performClick()
            screen = next(guide)
        }
        val tab = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val adapter = tab.mBind.recyclerView.adapter as HomeAdapter
        settle { adapter.specials != null && adapter.itemCount > 0 }
        return tab
    }

    @Test
    fun feedShowsAtTheStartWithBannersAndTopicsAndTheNextWords() {
        Backend.start()
        val author = Backend.store.account("phone", "13900000020", "phone")["userId"] as String
        Feed.publish(author, "都市", 5)
        Feed.publish(author, "古风", 4)

        // a first start: the device gets a visitor account, the tab fills without a tap, and no login page opens
        val list = start().mBind.recyclerView
        val adapter = list.adapter as HomeAdapter
        assertTrue(KVUtil.isVisitorLogin())
        assertFalse(KVUtil.isUserLogin())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)

        // banner, the imagine row, the words, the topics' head and one card a topic
        assertEquals(6, adapter.itemCount)
        assertEquals(listOf("古风", "都市"), adapter.specials!!.map { it.topicName }.sorted())
        val banner = list.findViewHolderForAdapterPosition(0) as HomeAdapter.BannerViewHolder
        assertEquals(5, banner.banner.realCount)
        val card = (list.findViewHolderForAdapterPosition(4) as HomeAdapter.UGCListViewHolder).specialItem
        assertEquals(adapter.specials!![0].topicName, card.findViewById<android.widget.TextView>(com.jalvalin.R.id.title).text.toString())
        // each story card of the block, sized by its layout manager, shows its title below the frame, light on the dark home
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val story = card.findViewById<androidx.recyclerview.widget.RecyclerView>(com.jalvalin.R.id.rlv).getChildAt(0)
        val storyTitle = story.findViewById<android.widget.TextView>(com.jalvalin.R.id.title)
        assertTrue(storyTitle.height > 0 && storyTitle.bottom <= story.height)
        assertEquals(0xFFFFFFFF.toInt(), storyTitle.currentTextColor)

        // "换一换" asks for words other than the ones on screen
        val shown = adapter.changes!!.map { it.wordId }
        assertEquals(3, shown.size)
        (list.findViewHolderForAdapterPosition(2) as HomeAdapter.ChangeImagineViewHolder).changeText.performClick()
        settle { adapter.changes!!.none { it.wordId in shown } }
        assertEquals(3, adapter.changes!!.size)
        assertTrue(adapter.changes!!.none { it.wordId in shown })

        // a later start, logged in: the launcher opens home and the tab fills again
        TestLogin.logIn("13900000021")
        assertEquals(listOf("古风", "都市"), (start().mBind.recyclerView.adapter as HomeAdapter).specials!!.map { it.topicName }.sorted())
    }
}
