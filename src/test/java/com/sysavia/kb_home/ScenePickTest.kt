/*
 * Robolectric tests of the scene screens, run against the in-process Backend. setUp starts it,
 * logs a user in and seeds one agent owned by that user and one done scene with two characters, so
 * both tests read the same records. Each test builds an activity from an Intent that carries those
 * ids. It then waits with settle until the screen's asynchronous load has landed, and drives the
 * views to check what is shown or started.
 */
package com.sysavia.kb_home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.scene.ChooseSceneActivity
import com.sysavia.kb_home.ui.scene.SceneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screens before a play: the scene detail (identity and title) and the list of scenes to pick. */
@RunWith(RobolectricTestRunner::class)
class ScenePickTest {
    /**
     * Set by each setUp from logIn, then used as the seeded agent's buildUserId.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        Backend.start()
        uid = TestLogin.logIn("13800000151")
        // buildUserId is the logged-in uid, so the agent opened by both screens is the current
        // user's own.
        Backend.store.agents["agent151"] = mutableMapOf("agentId" to "agent151", "buildUserId" to uid, "agentName" to "小雨")
        // The two entries in characters become the two identity rows asserted below; index 1 is
        // 助手, whose description the detail test expects after its click.
        Backend.store.novels["scene151"] = rec("novelId" to "scene151", "userId" to "system", "novelType" to 1, "status" to "done",
            "title" to "雾都疑案", "description" to "雾中的旧城", "category" to listOf("悬疑"), "gmtCreate" to 0L,
            "characters" to listOf(rec("name" to "侦探", "description" to "冷静的侦探"), rec("name" to "助手", "description" to "好奇的助手")))
    }

    @Test
    fun sceneDetailShowsTheSceneAndEntersThePlay() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SceneDetailActivity::class.java).putExtra("agent_id", "agent151").putExtra("novel_id", "scene151")
        val activity = Robolectric.buildActivity(SceneDetailActivity::class.java, intent).setup().get()
        // setup() only starts the load, and every assertion below reads what preEnterBean filled,
        // so the test polls until it is set.
        settle { activity.preEnterBean != null }
        val b = activity.mBind
        assertEquals("雾都疑案", b.etTitle.text.toString())
        assertEquals(2, b.ry.adapter!!.itemCount)

        // an identity picked fills its description; entering starts the play once the progress runs out
        clickRow(b.ry, 1).findViewById<View>(R.id.roleName).performClick()
        assertEquals("好奇的助手", b.etDes.text.toString())
        b.btnSubmit.performClick()
        settle { activity.createPlayInfo != null }
        // Six seconds of looper time run the progress countdown that comes before the play starts;
        // without this idle, nextStartedActivity would not yet hold the play screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The started screen receives the created play as a parcelable under chapter_info, and its
        // playId must name a stored play whose novelId is the seeded scene.
        val play = shadowOf(app).nextStartedActivity.getParcelableExtra<CreatePlayInfo>("chapter_info")!!
        assertEquals("scene151", Backend.store.plays[play.playId]!!["novelId"])
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun chooseSceneListsScenes() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ChooseSceneActivity::class.java).putExtra("agent_id", "agent151")
        val activity = Robolectric.buildActivity(ChooseSceneActivity::class.java, intent).setup().get()
        // novelList fills asynchronously; once it has entries, row 0 shows the seeded scene's
        // category as its title.
        settle { activity.novelList.isNotEmpty() }
        val row = clickRow(activity.mBind.recyclerView, 0)
        assertEquals("悬疑", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, row.visibility)
    }
}
