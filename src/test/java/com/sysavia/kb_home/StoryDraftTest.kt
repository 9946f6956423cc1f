/*
 * Walks through leaving a scene that is being created. The original tab loads its config, a role
 * row is picked so that a cover is set, a title is typed, and the back button raises a keep-draft
 * dialog. Confirming finishes the screen and leaves exactly one saved scene, whose first origin
 * holds the typed title and the 都市 feed. A new DraftActivity then lists that one draft.
 */
package com.sysavia.kb_home

import android.content.Intent
import android.view.View
import backend.Backend
import com.jalvalin.dialog.BaseBottomDialog
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.fragment.MeCreateFragment
import com.sysavia.kb_home.ui.DraftActivity
import com.sysavia.kb_home.ui.scene.createscene.CreateSceneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoryDraftTest {
    @Test
    fun leavingAStartedStoryKeepsItsDraftInDraftActivity() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val uid = TestLogin.logIn("13800000133")
        // The agent's buildUserId is the logged-in uid, so the creation screen opens on the user's
        // own agent.
        Backend.store.agents["agent133"] = mutableMapOf("agentId" to "agent133", "buildUserId" to uid, "agentName" to "小雨")

        // the original tab alone, as the screen opens it with CURRENT_PAGE 1
        val intent = Intent(app, CreateSceneActivity::class.java).putExtra("agent_id", "agent133").putExtra("CURRENT_PAGE", 1)
        val activity = Robolectric.buildActivity(CreateSceneActivity::class.java, intent).setup().get()
        val original = activity.getOriginalFragment()!!
        // Both conditions are needed: the fragment must be attached and its config loaded before
        // its list has a row 1 to click.
        settle { original.isAdded && original.mOriginalConfig != null }
        clickRow(original.mBind.ry, 1).findViewById<View>(R.id.roleName).performClick()
        // Picking a role fills coverBean asynchronously; the title is typed only after it has
        // landed.
        settle { original.coverBean != null }
        original.mBind.etTitle.setText("雾城旧事")

        // going back asks whether to keep the draft; "是" keeps it and closes the screen
        activity.mBind.chatBack.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is BaseBottomDialog } }
        val ask = activity.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().single()
        assertEquals("是否需要保留草稿", ask.binding.title.text.toString())
        ask.binding.confirm.performClick()
        assertTrue(activity.isFinishing)
        // single() fails if confirming saved no draft or more than one.
        val saved = SaveSceneUtil.getList().single()
        assertEquals("雾城旧事", saved.originData!!.originOne!!.title)
        // The test never sets 都市, so this checks a feed value the screen fills in itself.
        assertEquals("都市", saved.originData!!.originOne!!.currentFeed)

        val drafts = Robolectric.buildActivity(DraftActivity::class.java).setup().get()
        // The draft list is found by its fragment tag, and its one row is the one saved scene.
        val list = drafts.supportFragmentManager.findFragmentByTag("draft_fragment_tag") as MeCreateFragment
        assertEquals(1, list.mBind.rlv.adapter!!.itemCount)
    }
}
