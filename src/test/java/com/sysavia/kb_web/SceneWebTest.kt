/*
 * Checks the scene page's play button. A long press while logged out starts the login screen. Once
 * logged in, the same press starts the fan-fiction form, which carries the seeded novel's id and
 * its prepared play data.
 */
package com.sysavia.kb_web

import android.content.Intent
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.settle
import com.sysavia.kb_user.ui.LoginActivity
import com.sysavia.kb_web.ui.SceneDetailWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneWebTest {
    @Test
    fun playingFromTheScenePageAsksForLoginThenOpensTheFanFictionForm() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        // Seeds Backend's store with a novel whose status is done, under the id that the novelId
        // extra passes to the page, so the logged-in press has a novel to prepare.
        Backend.store.novels["web171"] = rec("novelId" to "web171", "userId" to "system", "novelType" to 1, "status" to "done",
            "title" to "长安夜话", "description" to "长安城的夜", "gmtCreate" to 0L)
        val intent = Intent(app, SceneDetailWebActivity::class.java).putExtra("web_link", "${Backend.store.host}/scene/web171")
            .putExtra("web_title", "长安夜话").putExtra("novelId", "web171").putExtra("title", "长安夜话").putExtra("agentId", "agent171")
        val page = Robolectric.buildActivity(SceneDetailWebActivity::class.java, intent).setup().get()

        // logged out: playing asks for login
        page.mBind.play.performLongClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // logged in: the novel is prepared and its fan-fiction form opens
        TestLogin.logIn("13800000171")
        page.mBind.play.performLongClick()
        // The form starts only after the novel is prepared, so the wait is on the start itself;
        // peeking leaves the intent queued for the next line to take.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val form = shadowOf(app).nextStartedActivity
        assertEquals("web171", form.getStringExtra("novel_id"))
        assertEquals("长安夜话", form.getParcelableExtra<PreparePlay>("PREPARE_PLAY")!!.title)
    }
}
