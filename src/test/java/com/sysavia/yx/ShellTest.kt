/*
 * Follows the app shell from its launcher through guide, home, gender and push handling against
 * Backend. Screens are chained by hand: started takes the next intent that a screen or ARouter
 * asked for, and open builds the activity that intent names, so each test walks the path a user's
 * taps would.
 */
package com.sysavia.yx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_navigation.ui.UgcDetailActivity
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.ui.LoginActivity
import com.sysavia.kb_web.ui.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
    }

    /** The next screen started, by an activity or through ARouter (which starts from the application). */
    private fun started(from: Activity): Intent? {
        var next: Intent? = null
        // Each call takes an intent off its queue, so repeated calls walk through successive
        // starts, as the push tests do; next stays null unless one of the two queues yields one.
        settle { (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity).also { next = it } != null }
        return next
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun firstRunShowsTheGuideAndItsEnterOpensHomeWithFourTabs() {
        // On a first run the launcher starts the guide; the cast fails if it starts anything else.
        val guide = open(started(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())!!) as GuideActivity
        // Paging to index 2 makes the pager build the last page, whose fragment carries pos 2.
        guide.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        settle { guide.supportFragmentManager.fragments.size >= 3 }
        val last = guide.supportFragmentManager.fragments.filterIsInstance<GuideFragment>().first { it.arguments?.getInt("pos") == 2 }
        last.mBind.enter.performClick()
        // This flag is why the second launch below goes straight to home.
        assertTrue(KVUtil.getBoolean("guideIsShow"))
        val home = open(started(guide)!!) as HomeActivity
        assertEquals(4, home.mBind.tabGroup.childCount)

        val second = started(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())!!
        assertEquals(HomeActivity::class.java.name, second.component!!.className)
    }

    @Test
    fun aLoggedOutTapOnMeAsksForLogin() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.mBind.rbMe.performClick()
        assertEquals(LoginActivity::class.java.name, started(home)!!.component!!.className)
        // The tap must not switch tabs: the first button stays checked while login is asked for.
        assertEquals(0, home.mBind.tabGroup.indexOfChild(home.findViewById(home.mBind.tabGroup.checkedRadioButtonId)))
    }

    @Test
    fun aProfileWithoutGenderOpensTheGenderScreenAndPickingOneSavesIt() {
        TestLogin.logIn("13900000051")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val next = started(home)!!
        assertEquals(GenderActivity::class.java.name, next.component!!.className)
        val gender = open(next) as GenderActivity
        // a long press by touch on the dimmed button, before any pick, asks to save nothing
        gender.mBind.btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        gender.mBind.btn.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertNull(gender.loginViewModel.genderUpdateState.value)
        // The long clicks pick and save a gender; Backend stores it and answers updateUserGender
        // with the profile, after which the screen finishes.
        gender.mBind.genderWoman.performLongClick()
        gender.mBind.btn.performLongClick()
        settle { gender.isFinishing }
        assertTrue(gender.isFinishing)
    }

    @Test
    fun aPushForAShareOpensItsDetail() {
        TestLogin.logIn("13900000052")
        val push = Intent(app, HomeActivity::class.java).putExtra("HOME_PUSH", true)
            .putExtra("HOME_PUSH_EXTRA", """{"page":"ugcpage","content":"share-7"}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        var next = started(home)
        // The push may start other screens first, so starts are taken until the share detail
        // appears or none is left.
        while (next != null && next.component!!.className != UgcDetailActivity::class.java.name) next = started(home)
        assertEquals("share-7", next!!.getStringExtra("share_id"))
    }

    @Test
    fun aVipPushOpensTheVipCentrePage() {
        TestLogin.logIn("13900000053")
        Robolectric.buildActivity(LoginActivity::class.java).setup()  // the login screen receives the web config
        // The VIP page address comes from that web config, and the push below needs it stored
        // first.
        settle { KVUtil.getString("VIP_PAGE").isNotEmpty() }
        val push = Intent(app, HomeActivity::class.java).putExtra("HOME_PUSH", true)
            .putExtra("HOME_PUSH_EXTRA", """{"page":"vipopen","content":""}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        var next = started(home)
        while (next != null && next.component!!.className != WebActivity::class.java.name) next = started(home)
        // Backend's web config gives vipCenterPage as host/web/vipCenterPage?, and the app is
        // expected to append the voucher.
        assertTrue(next!!.getStringExtra("web_link")!!.startsWith("${Backend.store.host}/web/vipCenterPage?voucher="))
    }
}
