/*
 * Checks the message centre and the screens it leads to against Backend's message store. A follow
 * shows as a new-fan message that opens the fans list. A push opens the centre for a result, and
 * the return of that result lowers the home badge. A second page is appended below the first.
 * Unread counts are read straight from the store.
 */
package io.rong.imkit

import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.UserAgentFollowReq
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.settle
import com.sysavia.yx.HomeActivity
import io.rong.imkit.activity.MsgActivity
import io.rong.imkit.activity.NewsMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @Test
    fun aNewFanShowsInTheMessageCentreAndOpensTheFansList() {
        Backend.start()
        // The star logs in first to get an id, then a second account follows the star through
        // CommonModel, and the star logs back in to see the new fan.
        val star = TestLogin.logIn("13900000041")
        TestLogin.logIn("13900000042")
        val model = GlobalContext.get().get<CommonModel>()
        model.userAgentFollow(UserAgentFollowReq(star))
        settle { model.userAgentFollowState.value?.responseState == BaseResp.ResponseState.REQUEST_SUCCESS }
        TestLogin.logIn("13900000041")

        val centre = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        settle { centre.msgAdapter.itemCount > 0 }
        assertEquals("新的粉丝", centre.msgAdapter.data[0].messageName)
        // Lays the list out at screen size so view holders exist for the clicks below; without a
        // layout, findViewHolderForAdapterPosition gives null.
        centre.mBind.ryMsg.layout(0, 0, 1080, 1920)
        // Counts the star's messages still unread in Backend's store, where messageRead turns
        // readStatus from 0 to 1.
        fun unread() = Backend.store.messages.count { it["userId"] == star && it["readStatus"] == 0 }
        val before = unread()
        centre.mBind.ryMsg.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { unread() == before - 1 }  // the opened message is marked read
        assertEquals(before - 1, unread())

        val next = shadowOf(centre).nextStartedActivity
        assertEquals(NewsMsgActivity::class.java.name, next.component!!.className)
        // 3 is the noticeType that Backend counts as follows in userNoticeCount.
        assertEquals(3, next.getIntExtra("NEWS_TYPE", 0))
        val fans = Robolectric.buildActivity(NewsMsgActivity::class.java, next).setup().get()
        settle { (fans.mBind.ryNews.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, fans.mBind.ryNews.adapter!!.itemCount)
        fans.mBind.ryNews.layout(0, 0, 1080, 1920)
        // Backend answers followTogether 1 here, since the star has not followed the fan, and 回关
        // is the label expected for that.
        assertEquals("回关", fans.mBind.ryNews.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_btn_msg).text.toString())
    }

    @Test
    fun backFromTheMessageCentreOpenedByAPushTheBadgeShowsTheNewCount() {
        Backend.start()
        val me = TestLogin.logIn("13900000043")
        // Clears the account's messages so the three seeded below are its only ones and the counts
        // are exact.
        Backend.store.messages.removeAll { it["userId"] == me }
        repeat(3) { Backend.store.message(me, "系统消息", "第${it}条") }
        val push = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("HOME_PUSH", true)
            .putExtra("HOME_PUSH_EXTRA", """{"page":"msgpage","content":"4"}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        // the push opens the message centre (screens opened through the router come as requests too)
        val opened = generateSequence { shadowOf(home).nextStartedActivityForResult }.first { it.intent.component!!.className == MsgActivity::class.java.name }
        assertTrue(opened.requestCode >= 0)   // Android returns a result only to a request with a code
        home.mBind.rbChat.performClick()   // the chat tab asks for the unread count
        settle { home.mBind.titleView.text.toString() == "3" }
        assertEquals("3", home.mBind.titleView.text.toString())

        val centre = Robolectric.buildActivity(MsgActivity::class.java, opened.intent).setup().get()
        settle { centre.msgAdapter.itemCount == 3 }
        centre.mBind.ryMsg.layout(0, 0, 1080, 1920)
        // Opening two of the three leaves one unread, which the badge should show once the result
        // comes back.
        repeat(2) { centre.mBind.ryMsg.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        settle { Backend.store.messages.count { it["userId"] == me && it["readStatus"] == 0 } == 1 }
        centre.onBackPressed()
        // Robolectric does not route a result between two separately built activities, so the
        // centre's result code is handed to home here.
        shadowOf(home).receiveResult(opened.intent, shadowOf(centre).resultCode, null)
        settle { home.mBind.titleView.text.toString() == "1" }
        assertEquals("1", home.mBind.titleView.text.toString())
    }

    @Test
    fun theNextPageOfMessagesKeepsTheEarlierOnes() {
        Backend.start()
        val me = TestLogin.logIn("13900000044")
        Backend.store.messages.removeAll { it["userId"] == me }
        // Fifteen messages against a first page of ten leave five for the next page.
        repeat(15) { Backend.store.message(me, "系统消息", "第${it}条") }
        val centre = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        settle { centre.msgAdapter.itemCount == 10 }
        centre.mBind.ryMsg.layout(0, 0, 1080, 1920)
        centre.mBind.ryMsg.dragUp()   // at the end of the first page the user drags the list up and lets go
        // isLoadMore back to false means the second page has been merged, not just requested.
        settle { centre.msgAdapter.itemCount > 10 && !centre.isLoadMore }
        // newest first: the first page, then the next one below it
        assertEquals((14 downTo 0).map { "第${it}条" }, centre.msgAdapter.data.map { it.content })
    }

    /** A finger drags the list up by a screen and lifts slowly, so the list comes to rest (idle) at its end. */
    private fun RecyclerView.dragUp() {
        // Each event is recycled after dispatch, as MotionEvent.obtain takes it from a pool.
        fun touch(action: Int, time: Long, y: Float) = MotionEvent.obtain(0, time, action, 500f, y, 0).also { dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0, 1800f)
        touch(MotionEvent.ACTION_MOVE, 100, 1700f)
        // From 1700 to -200 in 100 ms is a 1900 px drag, about the 1920 px list height; the lift
        // 1800 ms later at the same y leaves no velocity to fling.
        touch(MotionEvent.ACTION_MOVE, 200, -200f)
        touch(MotionEvent.ACTION_UP, 2000, -200f)
    }
}
