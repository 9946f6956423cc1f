/*
 * Drives the Me tab in Robolectric against the in-process Backend. The test logs in, creates two
 * originals through a Retrofit service and hosts NewMeFragment to check the profile and member
 * views. It then deletes the newest creation through its bottom dialog, and checks both the list
 * and Backend.store. The last part publishes a share, marks it viewed, hosts the browsed list, and
 * taps the card and its like icon. Backend.start comes first, then TestLogin.logIn, whose saved
 * "user_cookie" value is read back for the voucher header. Every asynchronous step is awaited with
 * settle on a condition before its assertions.
 */
package com.sysavia.kb_home

import android.view.View
import backend.Backend
import com.jalvalin.databinding.BaseBottomDialogBinding
import com.jalvalin.dialog.BaseBottomDialog
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.fragment.MeCreateFragment
import com.sysavia.kb_home.fragment.NewMeFragment
import com.sysavia.kb_navigation.ui.UgcDetailActivity
import com.sysavia.kb_user.adapter.MeAdapterUtil
import com.sysavia.kb_user.adapter.MeCreateAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @JvmSuppressWildcards
    interface Api {
        @POST("/examplecorp/exampleapp/api/user/v1/novel/createOriginal")
        suspend fun createOriginal(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<Map<String, Any>>
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that have been laid out, so lists are
     * measured exactly at 1080 by 4000 and placed at the origin before rows are read.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    fun meTabShowsTheProfileAndADeletedCreationLeavesItsList() {
        Backend.start()
        val userId = TestLogin.logIn("13900000023")
        val api = RetrofitManager.getService(Api::class.java)
        // The plays are created in order, so plays[0] is the first title and plays[1] the second;
        // runBlocking is needed because createOriginal is a suspend function.
        val plays = listOf("雨夜", "长街").map { title ->
            runBlocking { api.createOriginal(mapOf("title" to title, "category" to listOf("悬疑"), "description" to "$title 的故事"), KVUtil.getString("user_cookie")) }.data!!["playId"] as String
        }

        // The store is changed before the fragment is hosted, so the profile load reads member
        // type 2.
        Backend.store.users[userId]!!["userVipType"] = 2  // a platinum member, as after a purchase
        val me = Feed.host(NewMeFragment())
        val name = Backend.store.users[userId]!!["userName"] as String
        // The profile loads asynchronously, so the name is awaited before any profile or member
        // view is asserted.
        settle { me.mBind.layoutRole.tvName.text.toString() == name }
        assertEquals(name, me.mBind.layoutRole.tvName.text.toString())
        assertEquals("ID: " + Backend.store.users[userId]!!["userNo"], me.mBind.layoutRole.tvId.text.toString())
        assertEquals(View.VISIBLE, me.mBind.layoutVip.hasVip.visibility)
        assertEquals(View.GONE, me.mBind.layoutVip.noVip.visibility)
        assertEquals("铂金会员", me.mBind.layoutVip.tvVipTitle.text.toString())
        // The pager behind the tabs holds five pages.
        assertEquals(5, me.mBind.searchVp2.adapter!!.itemCount)

        // the first tab lists the user's creations, newest first
        val activity = me.requireActivity()
        // The pager adds its page fragments only after it has been measured, so the Me view is
        // laid out before waiting for the first page.
        layOut(me.requireView())
        settle { activity.supportFragmentManager.fragments.any { it is MeCreateFragment } }
        val creations = activity.supportFragmentManager.fragments.filterIsInstance<MeCreateFragment>().first()
        val rows = creations.mBind.rlv
        val adapter = rows.adapter as MeCreateAdapter
        settle { adapter.dataList.size == 2 }
        // With plays = [first, second], newest first means the list reads [second, first], which
        // is plays.reversed().
        assertEquals(plays.reversed(), adapter.dataList.map { it.playId })

        // The creations list must be laid out so that row 0, the newest play (plays[1]), has a
        // view holder to click.
        layOut(creations.requireView())
        (rows.findViewHolderForAdapterPosition(0) as MeAdapterUtil.MePlayViewHolder).deleteButton.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is BaseBottomDialog } }
        // single() also asserts that exactly one bottom dialog is open.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().single()
        (dialog.binding as BaseBottomDialogBinding).confirm.performClick()
        // Confirming deletes asynchronously; the list drops from 2 rows to 1 (plays[0]), and
        // plays[1] must be gone from Backend.store.plays.
        settle { adapter.dataList.size == 1 }
        assertEquals(listOf(plays[0]), adapter.dataList.map { it.playId })
        assertEquals(false, plays[1] in Backend.store.plays)

        // the browsed list (查看) shows a viewed share as a share
        Feed.publish(userId, "雨", 1)
        // The last key of Backend.store.shares is taken as the share just published, and a "view"
        // mark by this user is recorded on it.
        Backend.store.mark("view", userId, Backend.store.shares.keys.last())
        val viewed = Feed.host(MeCreateFragment.newInstance(3))
        // The adapter may not be set yet, so null counts as 0 and keeps the wait going.
        settle { (viewed.mBind.rlv.adapter?.itemCount ?: 0) > 0 }
        layOut(viewed.requireView())
        assertTrue(viewed.mBind.rlv.findViewHolderForAdapterPosition(0) is MeAdapterUtil.MeUgcViewHolder)
        val card = viewed.mBind.rlv.findViewHolderForAdapterPosition(0) as MeAdapterUtil.MeUgcViewHolder
        // tapping the card opens its detail; the like icon likes it
        card.cardView2.performClick()
        // nextStartedActivity takes the next intent started through the application.
        assertEquals(UgcDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        card.likeIcon.performClick()
        // The like is sent asynchronously, so the store's "shareLike" mark is awaited before it is
        // asserted.
        settle { Backend.store.marked("shareLike", userId, Backend.store.shares.keys.last()) }
        assertTrue(Backend.store.marked("shareLike", userId, Backend.store.shares.keys.last()))
    }
}
