/*
 * Checks local drafts. A draft saved through SaveSceneUtil is listed by DraftActivity. It reopens
 * the fan-fiction screen with its data. The row's remove button deletes it, which leaves the empty
 * view showing.
 */
package com.sysavia.kb_home

import android.view.View
import backend.Backend
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.fragment.MeCreateFragment
import com.sysavia.kb_home.ui.DraftActivity
import com.sysavia.kb_user.adapter.MeDraftAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DraftTest {
    @Test
    fun savedDraftListsReopensAndIsDeleted() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        // One timestamp fills both date fields and is matched again against the reopened draft.
        val date = System.currentTimeMillis()
        // The draft is saved before the activity starts, so the list can read it when the screen
        // is created.
        SaveSceneUtil.setCurrentLoadBean(SaveCreateSceneBean.SaveBean(date, date, "agent1", novelId = "novel1", sceneType = 1), "agent1", date)

        val activity = Robolectric.buildActivity(DraftActivity::class.java).setup().get()
        assertEquals("本地草稿", activity.mBind.tvTitle.text.toString())
        val drafts = activity.supportFragmentManager.findFragmentByTag("draft_fragment_tag") as MeCreateFragment
        val rows = drafts.mBind.rlv
        val adapter = rows.adapter as MeDraftAdapter
        assertEquals(1, adapter.itemCount)
        // Measuring and laying out the list gives row 0 a view holder, as clickRow does.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 2000)
        val row = rows.findViewHolderForAdapterPosition(0) as MeDraftAdapter.MeViewHolder

        // reopening goes to the fan-fiction screen with the draft
        row.itemView.performClick()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals("novel1", reopened.getStringExtra("novel_id"))
        assertEquals(3, reopened.getIntExtra("SCENE_TYPE", 0))
        // The draft travels as a parcelable; the matching date shows it is the one saved above.
        assertEquals(date, reopened.getParcelableExtra<SaveCreateSceneBean.SaveBean>("DRAFT_INFO")!!.date)

        row.remove.performClick()
        assertTrue(SaveSceneUtil.getList().isEmpty())
        // After the only draft is removed the saved list is empty and noData is shown.
        assertEquals(View.VISIBLE, drafts.mBind.noData.visibility)
    }
}
