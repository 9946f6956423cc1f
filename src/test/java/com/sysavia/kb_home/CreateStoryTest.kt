/*
 * Walks the original-story form of CreateSceneActivity through its three pages and checks the play
 * and novel it stores. The test goes from category and title, to the world setting, to the lead
 * and a second role. Each page advance is checked through currentPage. The last step is detected
 * by the next started activity, which carries the play. clickRow, which the other screen tests
 * also use, lays a RecyclerView out so that a row has a view holder to click.
 */
package com.sysavia.kb_home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.scene.createscene.CreateSceneActivity
import com.sysavia.kb_home.ui.scene.createscene.OriginalFragment
import com.sysavia.kb_home.widget.RoleRelationBindDialog
import com.sysavia.kb_home.widget.RoleSexBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast


/**
 * RecyclerView only creates view holders during layout, so without measure and layout
 * findViewHolderForAdapterPosition returns null and the !! below throws. The list is given a fixed
 * exact size for this.
 */
fun clickRow(list: RecyclerView, position: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 2000)
    // A position whose row does not fit in the laid-out height has no holder, and the call fails
    // there.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class CreateStoryTest {
    @Test
    fun originalStoryWithTwoRolesAndARelationIsCreated() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val uid = TestLogin.logIn("13800000131")
        // The agent is written straight into the store, so the screen's lookup by agent_id finds
        // the name "小雨" that etRole shows.
        Backend.store.agents["agent131"] = mutableMapOf("agentId" to "agent131", "buildUserId" to uid, "agentName" to "小雨")

        val intent = Intent(app, CreateSceneActivity::class.java).putExtra("agent_id", "agent131")
        val activity = Robolectric.buildActivity(CreateSceneActivity::class.java, intent).setup().get()
        activity.mBind.viewPager.currentItem = 1   // the "原创" tab
        val original: OriginalFragment = activity.getOriginalFragment()!!
        // The test waits until the fragment is attached and its config has loaded before it uses
        // the category list.
        settle { original.isAdded && original.mOriginalConfig != null }
        val f = original.mBind
        assertEquals("小雨", f.etRole.text.toString())

        // step 1: a category gives a cover and a title; an empty title is refused with the app's message
        clickRow(f.ry, 0).findViewById<View>(R.id.roleName).performClick()
        // Picking the first category fills coverBean and a default title that joins the agent's
        // name with the category.
        settle { original.coverBean != null }
        assertEquals("小雨的玄幻原创", f.etTitle.text.toString())
        f.etTitle.setText("")
        f.next.performClick()
        assertEquals("请输入标题!", ShadowToast.getTextOfLatestToast())
        // A refused title keeps the form on page 1.
        assertEquals(1, original.currentPage)
        f.etTitle.setText("星海之约")
        f.next.performClick()
        settle { original.currentPage == 2 }

        // step 2: the world setting
        f.etSj.setText("群星之间的修行世界")
        f.next.performClick()
        settle { original.currentPage == 3 }

        // step 3: the lead, and a second role with sex and relation picked in the dialogs
        f.etRw.setText("一名少年修士")
        f.etKj.setText("从荒星出发")
        f.lyAddOne.performClick()
        f.etRoleTwo.setText("阿岚")
        f.clSex.performClick()
        // The dialogs are shown in the fragment's childFragmentManager, not the activity's, so
        // they are looked up there.
        settle { original.childFragmentManager.findFragmentByTag("roleSexBindDialog") != null }
        (original.childFragmentManager.findFragmentByTag("roleSexBindDialog") as RoleSexBindDialog).binding.clGirl.performLongClick()
        assertEquals("女", f.etSex.text.toString())
        f.clRelationTwo.performClick()
        settle { original.childFragmentManager.findFragmentByTag("roleRelationBindDialog") != null }
        val relations = (original.childFragmentManager.findFragmentByTag("roleRelationBindDialog") as RoleRelationBindDialog).binding.relationList
        // Row 1 of the relation list is the one that fills "恋人".
        clickRow(relations, 1).performClick()
        assertEquals("恋人", f.etRelationTwo.text.toString())
        f.etRwTwo.setText("同行的剑修")

        f.next.performClick()
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity below then
        // takes it.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val play = shadowOf(app).nextStartedActivity.getParcelableExtra<CreatePlayInfo>("chapter_info")!!
        // The play id from the chapter_info extra leads to the stored play, whose novelId leads to
        // the novel holding the title typed on page 1.
        val stored = Backend.store.plays[play.playId]
        assertNotNull(stored)
        val novel = Backend.store.novels[stored!!["novelId"]]!!
        assertEquals("星海之约", novel["title"])
        assertEquals(true, activity.isFinishing)
    }
}
