/*
 * Seeds three shares by one author, two public and one draft, then as a second user types keywords
 * into SearchActivity and checks what FindSearchFragment lists. 月 is in both 月下的旅人 and the draft
 * 月光草稿, yet only the public one is listed. A second screen, built and then recreated, must search
 * through the fragment its pager restored.
 */
package com.sysavia.kb_navigation

import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_navigation.ui.FindSearchFragment
import com.sysavia.kb_navigation.ui.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search screen's first tab: typing a keyword lists the published shares that hold it. */
@RunWith(RobolectricTestRunner::class)
class SearchSharesTest {
    @Test
    fun aKeywordFindsTheShareThatHoldsIt() {
        Backend.start()
        val author = TestLogin.logIn("13900000401")
        // A second logIn makes the search run as a user other than the author.
        TestLogin.logIn("13900000402")
        synchronized(Backend.store) {
            // The draft also holds 月, so the first search shows that status filters the results,
            // not only the keyword.
            for ((title, status) in listOf("月下的旅人" to "public", "海边小屋" to "public", "月光草稿" to "draft")) {
                val id = Backend.store.id()
                Backend.store.shares[id] = rec("shareId" to id, "userId" to author, "title" to title, "description" to "",
                    "coverUrls" to emptyList<String>(), "topic" to emptyList<String>(), "status" to status, "gmtModified" to 0L)
            }
        }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The keyword is typed only once the fragment has a view.
        settle { activity.supportFragmentManager.fragments.any { it is FindSearchFragment && it.view != null } }
        activity.mBind.etSearch.setText("月")
        val find = activity.supportFragmentManager.fragments.filterIsInstance<FindSearchFragment>().single()
        settle { find.shareScenes.isNotEmpty() }
        assertEquals(listOf("月下的旅人"), find.shareScenes.map { it.title })

        // rebuilt (a rotation), a screen searches on the page that the pager restored
        val rebuilt = Robolectric.buildActivity(SearchActivity::class.java).setup().recreate().get()
        settle { rebuilt.supportFragmentManager.fragments.any { it is FindSearchFragment && it.view != null } }
        rebuilt.mBind.etSearch.setText("海")
        // single() also checks that the rebuilt activity holds exactly one FindSearchFragment.
        val restored = rebuilt.supportFragmentManager.fragments.filterIsInstance<FindSearchFragment>().single()
        // Waits for the exact titles rather than a non-empty list, so a late result from an
        // earlier state cannot pass.
        settle { restored.shareScenes.map { it.title } == listOf("海边小屋") }
        assertEquals(listOf("海边小屋"), restored.shareScenes.map { it.title })
    }
}
