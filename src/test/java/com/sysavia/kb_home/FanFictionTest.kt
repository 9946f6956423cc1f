/*
 * Covers two ways of starting a story. The first test stores a finished novel with one character
 * and finds it on the fan-fiction tab of CreateSceneActivity. It follows the start button into
 * FamousActivity, joins, and checks the stored play. The second fills FreeSceneActivity's form and
 * checks the novel it creates. Both end when the screen starts the next activity with a
 * CreatePlayInfo in chapter_info, after which the form activity is finishing.
 */
package com.sysavia.kb_home

import android.content.Intent
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.scene.FreeSceneActivity
import com.sysavia.kb_home.ui.scene.createscene.CreateSceneActivity
import com.sysavia.kb_home.ui.scene.createscene.FamousActivity
import com.sysavia.kb_home.ui.scene.createscene.FamousFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FanFictionTest {
    @Test
    fun fanFictionStoryFromTheTabIsJoined() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val uid = TestLogin.logIn("13800000141")
        // The agent is stored so the forms can show its name in etName.
        Backend.store.agents["agent141"] = mutableMapOf("agentId" to "agent141", "buildUserId" to uid, "agentName" to "小雨")
        // This is a finished novel with one character for the tab to list; its title later fills
        // the form.
        Backend.store.novels["fan141"] = rec("novelId" to "fan141", "userId" to "system", "novelType" to 1, "status" to "done",
            "title" to "赤壁风云", "description" to "三国赤壁之战前夜", "gmtCreate" to 0L,
            "characters" to listOf(rec("name" to "小兵", "description" to "曹营的小兵", "outline" to "穿越到赤壁")))

        // the fan-fiction tab lists the novel; its start button opens the fan-fiction form
        val intent = Intent(app, CreateSceneActivity::class.java).putExtra("agent_id", "agent141")
        val create = Robolectric.buildActivity(CreateSceneActivity::class.java, intent).setup().get()
        val tab = create.fragments[0] as FamousFragment
        // Before loading the adapter may be null, which counts as zero items.
        settle { tab.isAdded && (tab.mBind.recyclerView.adapter?.itemCount ?: 0) > 0 }
        clickRow(tab.mBind.recyclerView, 0).findViewById<android.view.View>(R.id.start).performClick()
        // The check is on the class name, so only the launch of FamousActivity ends the wait.
        settle { shadowOf(app).peekNextStartedActivity()?.component?.className == FamousActivity::class.java.name }
        val opened = shadowOf(app).nextStartedActivity

        // the form is filled from the novel; the user types the character and the opening and joins
        val famous = Robolectric.buildActivity(FamousActivity::class.java, opened).setup().get()
        val f = famous.mBind
        assertEquals("赤壁风云", f.etTitle.text.toString())
        assertEquals("小雨", f.etName.text.toString())
        f.etCharacter.setText("曹营里机灵的小兵")
        f.etOpening.setText("我在赤壁前夜醒来")
        f.btnCreate.performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val play = shadowOf(app).nextStartedActivity
        val info = play.getParcelableExtra<CreatePlayInfo>("chapter_info")!!
        val stored = Backend.store.plays[info.playId]!!
        assertEquals("fan141", stored["novelId"])
        assertEquals("赤壁风云", stored["title"])
        // The typed opening is stored as the outline inside the play's character map.
        assertEquals("我在赤壁前夜醒来", (stored["character"] as Map<*, *>)["outline"])
        assertEquals(true, famous.isFinishing)
    }

    @Test
    fun freeStoryFormCreatesItsNovelAndPlay() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        TestLogin.logIn("13800000142")
        // No agent is stored for agent142; this test only checks the novel and the play.
        val intent = Intent(app, FreeSceneActivity::class.java).putExtra("agent_id", "agent142")
        val free = Robolectric.buildActivity(FreeSceneActivity::class.java, intent).setup().get()
        free.mBind.etTitle.setText("海岛求生")
        free.mBind.etSj.setText("孤岛上的生存")
        free.mBind.etRw.setText("一名落难的水手")
        free.mBind.btnSubmit.performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val info = shadowOf(app).nextStartedActivity.getParcelableExtra<CreatePlayInfo>("chapter_info")!!
        val novel = Backend.store.novels[Backend.store.plays[info.playId]!!["novelId"]]!!
        // The title and world setting become the novel's title and description; the etRw text is
        // not checked.
        assertEquals(listOf("海岛求生", "孤岛上的生存"), listOf(novel["title"], novel["description"]))
        assertEquals(true, free.isFinishing)
    }
}
