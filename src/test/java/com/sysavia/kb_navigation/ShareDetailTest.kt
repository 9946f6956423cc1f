package com.sysavia.kb_navigation

import android.content.Intent
import android.view.inputmethod.EditorInfo
import backend.Backend
import backend.rec
import com.jalvalin.dialog.BaseBottomDialog
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.adapter.ExploreDetailAdapter.ContentType
import com.sysavia.kb_home.widget.BaseBottomListDialog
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

/** The share detail: a comment and a reply to it are posted and listed, a typed draft comes back, the owner deletes the share. */
@RunWith(RobolectricTestRunner::class)
class ShareDetailTest {
    private fun open(id: String): UgcDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UgcDetailActivity::class.java).putExtra("share_id", id)
        return Robolectric.buildActivity(UgcDetailActivity::class.java, intent).setup().get().also { a -> settle { a.userId != null } }
    }

    private fun UgcDetailActivity.send(text: String) {
        mBind.includeBottom.etSend.setText(text)
        mBind.includeBottom.etSend.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun UgcDetailActivity.types() = (0 until playChapterAdapter.itemCount).map { playChapterAdapter.getItemViewType(it) }

    /** the keyboard shows when the window is taller than the visible frame, and hides again */
    private fun UgcDetailActivity.keyboard(shown: Boolean) {
        val root = mBind.root.rootView
        root.layout(0, 0, root.width, if (shown) root.height * 2 else root.height / 2)
        onGlobalLayout()
    }

    @Test
    fun commentReplyDraftAndOwnerDelete() {
        Backend.start()
        val owner = TestLogin.logIn("13900000501")
        val id = synchronized(Backend.store) {
            Backend.store.id().also { id ->
                Backend.store.shares[id] = rec("shareId" to id, "userId" to owner, "title" to "月下的旅人", "description" to "一段旅程",
                    "coverUrls" to emptyList<String>(), "topic" to emptyList<String>(), "status" to "public", "gmtModified" to 0L)
            }
        }

        var detail = open(id)
        detail.send("第一条评论")
        settle { Backend.store.comments.size == 1 }
        val comment = Backend.store.comments.values.single()
        settle { detail.types().contains(ContentType.PARENT.value) }
        // replying to the listed comment files the reply under it
        detail.playChapterAdapter.clickListener!!.onReplyClick(
            com.sysavia.kb_home.bean.CommentListBean(null, owner, "第一条评论", null, 0L, 0, "", comment["shareCommentId"] as String, id))
        detail.send("一条回复")
        settle { Backend.store.comments.size == 2 }
        assertEquals(comment["shareCommentId"], Backend.store.comments.values.last()["parentCommentId"])
        detail.finish()

        // reopened, the comment lists with its reply under it
        detail = open(id)
        settle { detail.types().contains(ContentType.CHILD.value) }
        assertEquals(1, detail.types().count { it == ContentType.PARENT.value })
        assertEquals(1, detail.types().count { it == ContentType.CHILD.value })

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
}
