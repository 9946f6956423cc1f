package com.sysavia.kb_home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.chapter.CreateChapterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateChapterTest {
    @Test
    fun backboneStreamsAndUnlimitedLengthIsForVipOnly() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val uid = TestLogin.logIn("13800000132")

        // opened as navigateToOneTitleChapter opens it: one title, the backbone streamed from it
        val title = "星海之约。少年阿岚在玄幻的群星间修行。他与师父踏上征途。"
        val intent = Intent(app, CreateChapterActivity::class.java)
            .putExtra("SCENE_TYPE", 1).putExtra("NOVEL_TYPE", 2).putExtra("ONE_TITLE", title)
        val activity = Robolectric.buildActivity(CreateChapterActivity::class.java, intent).setup().get()
        val b = activity.mBind
        settle { b.etWorldSet.getEtText().isNotEmpty() && b.etLeadName.text.isNotEmpty() && activity.novelId != null }
        assertEquals(title, b.etWorldSet.getEtText())
        assertEquals(title, b.etChapterTitle.getEtText())
        assertEquals("星海之约。", b.etLeadName.text.toString())
        // each section shows only its own text: the supporting roles' names, the start setting
        settle { b.etStartSet.getEtText().endsWith("征途。") }
        assertEquals(listOf("少年阿岚在玄", "他与师父踏上"), b.roleSort.getOtherCharacters().map { it.name })
        assertEquals(title, b.etStartSet.getEtText())
        // the id is what follows the marker's last ':'
        assertTrue(activity.novelId!!, Backend.store.novels.containsKey(activity.novelId!!))

        // the default length is the short one; "无限章节" is refused to a user without VIP
        assertEquals(0, Backend.store.users[uid]!!["userVipType"])
        assertEquals(8, activity.chapterCount)
        val lengths = b.articleView.findViewById<RecyclerView>(com.jalvalin.R.id.ry)
        clickRow(lengths, 2).findViewById<View>(com.jalvalin.R.id.articleSetBg).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "无限章节是会员专享功能" }
        assertEquals("无限章节是会员专享功能", ShadowToast.getTextOfLatestToast())
        assertEquals(-1, activity.chapterCount)
    }
}
