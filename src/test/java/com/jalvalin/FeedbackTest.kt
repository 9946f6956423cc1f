/*
 * Checks that the feedback dialog refuses an empty submission, survives the activity being
 * recreated, and sends once text is entered. The reply comes back from Backend asynchronously.
 * settle therefore alternates between running the main looper and sleeping until the expected
 * toast appears or ten seconds pass.
 */
package com.jalvalin

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.jalvalin.dialog.BaseDialogHelper
import com.jalvalin.dialog.FeedbackDialog
import com.sysavia.kb_common.TestLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets background network threads make progress between looper runs.
            Thread.sleep(10)
        }
    }

    @Test
    fun feedbackNeedsATagOrTextThenIsSent() {
        Backend.start()
        TestLogin.logIn("13900000001")
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BaseDialogHelper.showFeedbackDialog(screen.get(), listOf("卡顿", "看不懂"))
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<FeedbackDialog>().single()

        dialog.binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择反馈标签", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing())

        // the phone is turned: the system builds the open sheet again
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the old fragment, so the restored dialog is looked up again; the old
        // reference would point at views that are gone.
        dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<FeedbackDialog>().single()
        dialog.binding.feedbackInput.setText("字太小")
        dialog.binding.btnSubmit.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "我们收到了你的反馈" }
        // settle returns quietly on timeout, so the toast is asserted again here.
        assertEquals("我们收到了你的反馈", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing())
    }
}
