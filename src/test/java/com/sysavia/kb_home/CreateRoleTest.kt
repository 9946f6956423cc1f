/*
 * Drives the agent-creation screen against the Backend store. One test fills the name, the sex and
 * two tags, confirms through the rule dialog, then opens the new agent's profile. The other
 * submits an empty form. Each test logs in under its own number, so the store lookups by
 * buildUserId see only that test's agents.
 */
package com.sysavia.kb_home

import android.content.Intent
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.RoleDetailActivity
import com.sysavia.kb_home.ui.develop.CreateRoleActivity
import com.sysavia.kb_home.widget.RoleBindDialog
import com.sysavia.kb_home.widget.RoleSexBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateRoleTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Backend.start runs before each test, so every test opens the screen against a started
     * backend.
     */
    @Before
    fun startBackend() {
        Backend.start()
    }

    /**
     * setup takes CreateRoleActivity through its full lifecycle, so its views and adapters exist
     * before the test touches them.
     */
    private fun open() = Robolectric.buildActivity(CreateRoleActivity::class.java, Intent(app, CreateRoleActivity::class.java)).setup().get()

    @Test
    fun anAgentCreatedWithNameSexAndTwoTagsShowsOnItsProfile() {
        val me = TestLogin.logIn("13900000161")
        val screen = open()
        // The tag rows can only be clicked once the adapter holds items.
        settle { screen.characterChooseAdapter.itemCount > 0 }
        screen.mBind.etRoleName.setText("小满")
        screen.mBind.lySex.performClick()
        var sexDialog: RoleSexBindDialog? = null
        // The sex dialog is found by its tag, and the test only uses it once it is resumed, so
        // that its binding is in place.
        settle { (screen.supportFragmentManager.findFragmentByTag("roleSexBindDialog") as RoleSexBindDialog?)?.also { sexDialog = it }?.isResumed == true }
        // A long click on clGirl is the pick the test relies on; the form's sex field then reads
        // "女".
        sexDialog!!.binding.clGirl.performLongClick()
        assertEquals("女", screen.mBind.etSex.text.toString())
        screen.mBind.ry.row(0).findViewById<android.view.View>(R.id.characterName).performClick()
        Thread.sleep(1100) // the tag list takes one tap a second
        // The second tap goes to row 2, not row 1, so the selection is row 0 then row 2, in the
        // order asserted below.
        screen.mBind.ry.row(2).findViewById<android.view.View>(R.id.characterName).performClick()
        assertEquals(listOf("温柔", "高冷"), screen.selectedPersonalities)

        // Submitting first opens the rule dialog; the agent is only created after that dialog's
        // sure button is pressed.
        screen.mBind.btnSubmit.performClick()
        var ruleDialog: RoleBindDialog? = null
        settle { (screen.supportFragmentManager.findFragmentByTag("roleBindDialog") as RoleBindDialog?)?.also { ruleDialog = it }?.isResumed == true }
        ruleDialog!!.binding.sure.performLongClick()
        settle { screen.isFinishing }
        assertEquals("创建分身成功", ShadowToast.getTextOfLatestToast())
        // single throws if the store holds no agent or several agents for this user, so this also
        // checks that exactly one was created.
        val agent = Backend.store.agents.values.single { it["buildUserId"] == me }
        assertEquals(listOf("温柔", "高冷"), agent["personalityList"])

        val profile = Robolectric.buildActivity(RoleDetailActivity::class.java, Intent(app, RoleDetailActivity::class.java)
            .putExtra("user_id", agent["agentId"] as String)).setup().get()
        settle { profile.mBind.layoutRole.tvName.text.toString() == "小满" }
        assertEquals("小满", profile.mBind.layoutRole.tvName.text.toString())
        assertEquals(2, agent["sex"].toString().toDouble().toInt())
    }

    @Test
    fun aMissingNameIsRefused() {
        val me = TestLogin.logIn("13900000162")
        val screen = open()
        // With no name the submit stops at the toast, and the check below shows nothing reached
        // the store.
        screen.mBind.btnSubmit.performClick()
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.store.agents.values.none { it["buildUserId"] == me })
    }
}
