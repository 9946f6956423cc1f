package com.sysavia.kb_navigation

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.newPlay
import backend.rec
import com.jalvalin.dialog.BaseBottomDialog
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_home.adapter.ExploreDetailAdapter
import com.sysavia.kb_home.adapter.ExploreDetailAdapter.ContentType
import com.sysavia.kb_home.ui.RoleDetailActivity
import com.sysavia.kb_home.ui.scene.PlayChapterXActivity
import com.sysavia.kb_home.widget.BaseBottomListDialog
import com.sysavia.kb_navigation.ui.ChapterDetailActivity
import com.sysavia.kb_navigation.ui.UgcDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The share detail, its list laid out at a phone's size: a comment (and an empty one) and a reply to it are posted and
 * listed, a typed draft comes back, the owner deletes the share; another user's avatar, like, forward, 阅读 and continue.
 */
@RunWith(RobolectricTestRunner::class)
class ShareDetailTest {
    /** the detail, once its first page of comments shows (a comment sent before that page is answered is replaced by it) */
    private fun open(id: String): UgcDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UgcDetailActivity::class.java).putExtra("share_id", id)
        return Robolectric.buildActivity(UgcDetailActivity::class.java, intent).setup().get().also { a -> settle { a.types().isNotEmpty() }; a.layOut() }
    }

    /** a layout pass of the window at a phone's size, as the screen lays out its list */
    private fun UgcDetailActivity.layOut() = window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2340)
    }

    /** the laid-out row of the first item of [type], scrolled into view */
    private fun UgcDetailActivity.row(type: ContentType): RecyclerView.ViewHolder {
        val position = types().indexOf(type.value)
        mBind.exploreDetailRlv.scrollToPosition(position)
        layOut()
        return mBind.exploreDetailRlv.findViewHolderForAdapterPosition(position)!!
    }

    /** a share of [author]'s play with one chapter */
    private fun share(author: String): String = synchronized(Backend.store) {
        val s = Backend.store
        val novel = rec("novelId" to s.id(), "title" to "月下的旅人", "category" to emptyList<String>()).also { s.novels[it["novelId"] as String] = it }
        val play = s.newPlay(novel, author, "")
        val chapter = rec("chapterId" to s.id(), "playId" to play["playId"], "serialNumber" to 1,
            "paragraphs" to listOf(rec("paragraphId" to s.id(), "content" to "旅人走过月下的小路。", "serialNumber" to 1))).also { s.chapters[it["chapterId"] as String] = it }
        s.id().also { id ->
            s.shares[id] = rec("shareId" to id, "userId" to author, "playId" to play["playId"], "novelId" to novel["novelId"], "chapterId" to chapter["chapterId"],
                "title" to "月下的旅人", "description" to "一段旅程", "coverUrls" to emptyList<String>(), "topic" to emptyList<String>(), "status" to "public", "gmtModified" to 0L)
        }
    }

    private fun UgcDetailActivity.send(text: String) {
        mBind.includeBottom.etSend.setText(text)
        mBind.includeBottom.etSend.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun UgcDetailActivity.types() = (0 until playChapterAdapter.itemCount).map { playChapterAdapter.getItemViewType(it) }

    /** the keyboard shows when the window is taller than the visible frame, and hides again */
    private fun UgcDetailActivity.keyboard(shown: Boolean) {
        val root = mBind.root.rootView
        val frame = android.graphics.Rect().also { root.getWindowVisibleDisplayFrame(it) }
        root.layout(0, 0, root.width, if (shown) frame.bottom * 2 else frame.bottom)
        onGlobalLayout()
    }

    @Test
    fun commentReplyDraftAndOwnerDelete() {
        Backend.start()
        val id = share(TestLogin.logIn("13900000501"))

        var detail = open(id)
        assertTrue(detail.row(ContentType.CHAPTER) is ExploreDetailAdapter.ButtonsViewHolder)
        detail.send("第一条评论")
        settle { detail.types().contains(ContentType.PARENT.value) }
        assertEquals("1", detail.mBind.includeBottom.tvComment.text.toString())
        // an empty comment is posted and listed too (first, as the newest)
        detail.send("")
        settle { detail.types().count { it == ContentType.PARENT.value } == 2 }
        assertEquals("2", detail.mBind.includeBottom.tvComment.text.toString())
        val comment = Backend.store.comments.values.last()
        // 回复 on the listed comment files the reply under it, and it shows there
        val text = (detail.row(ContentType.PARENT) as ExploreDetailAdapter.ParentCommentViewHolder).contentView.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(detail.mBind.exploreDetailRlv)
        detail.send("一条回复")
        settle { detail.types().contains(ContentType.CHILD.value) }
        assertEquals(comment["shareCommentId"], Backend.store.comments.values.last()["parentCommentId"])
        detail.finish()

        // reopened, the comments list with the reply under its comment
        detail = open(id)
        settle { detail.types().contains(ContentType.CHILD.value) }
        assertEquals(listOf(ContentType.PARENT, ContentType.CHILD, ContentType.PARENT).map { it.value }, detail.types().takeLast(3))

        // a draft typed while the keyboard is up is kept when it hides and comes back with it
        detail.keyboard(true)
        detail.mBind.includeBottom.etSend.setText("还没写完")
        detail.keyboard(false)
        assertEquals("", detail.mBind.includeBottom.etSend.text.toString())
        detail.keyboard(true)
        assertEquals("还没写完", detail.mBind.includeBottom.etSend.text.toString())

        // the owner's menu: delete, confirmed
        detail.mBind.ivMore.performClick()
        settle { detail.supportFragmentManager.fragments.any { it is BaseBottomListDialog } }
        detail.supportFragmentManager.fragments.filterIsInstance<BaseBottomListDialog>().single().mOnClickListener!!.onItemClick(1)
        settle { detail.supportFragmentManager.fragments.any { it is BaseBottomDialog } }
        detail.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().single().listener!!.onConfirm()
        settle { detail.isFinishing }
        assertTrue(detail.isFinishing)
        assertEquals(UgcDetailActivity.deleteResultCode, shadowOf(detail).resultCode)
        assertFalse(Backend.store.shares.containsKey(id))
    }

    @Test
    fun anotherUsersShareOpensTheRightProfileLikesForwardsReadsAndContinues() {
        Backend.start()
        val author = TestLogin.logIn("13900000502")
        val id = share(author)
        val reader = TestLogin.logIn("13900000503")
        val detail = open(id)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        detail.send("第一条评论")
        settle { detail.types().contains(ContentType.PARENT.value) }
        // the commenter's avatar opens their profile under the id RoleDetailActivity reads
        (detail.row(ContentType.PARENT) as ExploreDetailAdapter.ParentCommentViewHolder).ivBorderHead.performClick()
        val profile = app.nextStartedActivity
        assertEquals(RoleDetailActivity::class.java.name, profile.component!!.className)
        assertEquals(reader, profile.getStringExtra("user_id"))

        detail.mBind.includeBottom.iconLike.performClick()
        settle { detail.mBind.includeBottom.tvLike.isSelected }
        assertEquals("1", detail.mBind.includeBottom.tvLike.text.toString())
        detail.mBind.includeBottom.iconLike.performClick()
        settle { !detail.mBind.includeBottom.tvLike.isSelected }
        assertEquals("0", detail.mBind.includeBottom.tvLike.text.toString())

        // forward: the share sheet opens
        detail.mBind.ivMore.performClick()
        settle { detail.supportFragmentManager.findFragmentByTag("shareDialog") != null }
        assertTrue(detail.supportFragmentManager.findFragmentByTag("shareDialog") is ShareBindDialog)

        // 阅读 opens the chapter reader on the author's play
        val buttons = detail.row(ContentType.CHAPTER) as ExploreDetailAdapter.ButtonsViewHolder
        buttons.readView.performClick()
        val read = shadowOf(detail).nextStartedActivity
        assertEquals(ChapterDetailActivity::class.java.name, read.component!!.className)
        assertEquals(Backend.store.shares[id]!!["playId"], read.getStringExtra("play_id"))

        // continuing goes on in the reader's own play of the story, new the first time
        buttons.playView.performClick()
        var play: Intent? = null
        settle { shadowOf(detail).nextStartedActivity?.also { play = it } != null }
        assertEquals(PlayChapterXActivity::class.java.name, play!!.component!!.className)
        val info = play!!.getParcelableExtra<CreatePlayInfo>("chapter_info")!!
        assertEquals(reader, Backend.store.plays[info.playId]!!["userId"])
        assertEquals(0, play!!.getIntExtra("chapter_status", -1))
    }
}
