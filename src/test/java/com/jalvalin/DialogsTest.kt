/*
 * Checks the version update dialog in both modes on a real activity under Robolectric. Each test
 * shows the dialog through BaseDialogHelper, runs the main looper so the fragment transaction
 * commits, and then presses the dialog's buttons. A forced update must hide cancel and stay open
 * after confirm. An optional one shows cancel, calls the cancel listener and closes.
 */
package com.jalvalin

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalvalin.dialog.BaseDialogHelper
import com.jalvalin.dialog.VersionUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun shownUpdateDialog(): VersionUpdateDialog {
        // Showing the dialog commits a fragment transaction asynchronously, so the looper runs
        // first; single then fails if no dialog, or more than one, was added.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<VersionUpdateDialog>().single()
    }

    @Test
    fun forcedUpdateHasNoCancelAndStaysOpen() {
        BaseDialogHelper.showVersionUpdateDialog(activity, "修复问题", 0, "https://h5.service.example/app", cancelShow = false)
        val dialog = shownUpdateDialog()

        assertEquals(View.GONE, dialog.binding.cancel.visibility)
        assertEquals("发现新版本", dialog.binding.title.text.toString())
        assertTrue(!dialog.isCancelable)
        dialog.binding.confirm.performClick()
        // Runs any dismissal the click posted before the test checks that the dialog is still
        // showing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing())
    }

    @Test
    fun optionalUpdateCancelsAndCloses() {
        var cancelled = false
        BaseDialogHelper.showVersionUpdateDialog(activity, "新功能", 0, "https://h5.service.example/app", cancelShow = true,
            cancelListener = object : BaseDialogHelper.OnCancelListener {
                override fun cancel() {
                    cancelled = true
                }
            })
        val dialog = shownUpdateDialog()

        assertEquals(View.VISIBLE, dialog.binding.cancel.visibility)
        dialog.binding.cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
        assertTrue(!dialog.isShowing())
    }
}
