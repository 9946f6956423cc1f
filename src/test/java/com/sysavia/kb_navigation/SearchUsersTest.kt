/*
 * Hosts SearchCloneFragment alone in a bare AppCompatActivity and runs as the second of two
 * logged-in users. A search by the first user's id lists exactly that user. Tapping follow on the
 * row shows a success toast and records the follow in the store, and a second tap undoes both.
 * clickFollow waits out the list's one-click-a-second limit and lays the list out, so that row 0
 * has a view holder.
 */
package com.sysavia.kb_navigation

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_navigation.adapter.SearchCloneAdapter
import com.sysavia.kb_navigation.ui.SearchCloneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The search screen's user tab (SearchCloneFragment): a user found by id, followed, then unfollowed. */
@RunWith(RobolectricTestRunner::class)
class SearchUsersTest {
    @Test
    fun findsAUserByIdThenFollowsAndUnfollows() {
        Backend.start()
        val other = TestLogin.logIn("13900000201")
        val me = TestLogin.logIn("13900000202")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SearchCloneFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The search string is the other user's id, as logIn returned it.
        fragment.refreshSearchStr(other)
        // 200 ms of looper time run the search's delayed main-thread work before the result is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        settle { fragment.users.isNotEmpty() }
        assertEquals(listOf(other), fragment.users.map { it.userId })

        fun clickFollow() {
            Thread.sleep(1100) // the list takes one click a second
            // The wait is both real and looper time, so the gap passes whichever clock the click
            // limit reads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            val list = fragment.mBind.recyclerView
            // A fixed 1080 × 1920 measure and layout make findViewHolderForAdapterPosition(0)
            // return a bound row.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(0) as SearchCloneAdapter.MyViewHolder).followView.performClick()
        }
        clickFollow()
        // follow flips after the backend answers; the toast and the store are checked only then.
        settle { fragment.users[0].follow }
        assertTrue(fragment.users[0].follow)
        assertEquals("关注成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.store.marked("follow", me, other))

        // A second click on the same row turns the follow off again.
        clickFollow()
        settle { !fragment.users[0].follow }
        assertFalse(fragment.users[0].follow)
        assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast())
        assertFalse(Backend.store.marked("follow", me, other))
    }
}
