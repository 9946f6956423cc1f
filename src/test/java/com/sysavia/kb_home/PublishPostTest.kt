/*
 * Posts a chapter share from InternalShareActivity, attaching a gallery picture, and checks the
 * stored share and the explore feed. The novel, play and chapter are seeded into Backend.store,
 * and the screen opens with their ids. The screen's shareId is awaited; the picture pick is then
 * answered through the activity shadow and the upload is awaited. After that the text is filled
 * in, a topic is chosen and the share is uploaded. Finally NaviViewModel, taken from Koin, loads
 * feed page 1, and its first item must be the new share.
 */
package com.sysavia.kb_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.scene.InternalShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.sysavia.kb_navigation.bean.ChapterShareReq
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import org.koin.core.context.GlobalContext

@RunWith(RobolectricTestRunner::class)
class PublishPostTest {
    @Test
    fun aPostWithAPictureIsUploadedAndShared() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val uid = TestLogin.logIn("13800000134")
        // a chapter the user has played (the play screen opens this one with its ids)
        Backend.store.novels["novel134"] = mutableMapOf("novelId" to "novel134", "userId" to uid, "title" to "雾城旧事", "coverUrl" to "", "category" to listOf("都市"))
        // The play and chapter ids tie the seeded records together: the chapter's "playId" points
        // at play134, whose "novelId" points at novel134.
        Backend.store.plays["play134"] = mutableMapOf("playId" to "play134", "novelId" to "novel134", "userId" to uid, "title" to "雾城旧事", "agentId" to "", "voiceType" to "")
        Backend.store.chapters["chapter134"] = mutableMapOf("chapterId" to "chapter134", "playId" to "play134", "paragraphs" to listOf(mutableMapOf<String, Any?>("content" to "雾从江面升起。")))

        val intent = Intent(app, InternalShareActivity::class.java).putExtra("KEY_CHAPTER_ID", "chapter134").putExtra("KEY_PLAY_ID", "play134")
        val activity = Robolectric.buildActivity(InternalShareActivity::class.java, intent).setup().get()
        // The screen creates its shareId asynchronously, and later steps rely on it.
        settle { activity.shareId != null }
        val b = activity.mBind

        // a picture picked from the gallery goes up to the stand-in's OSS through the SDK
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val add = clickRow(b.coverRecycler, 0).findViewById<android.view.View>(R.id.coverAdd)
        // A zero-size cell would mean the row was never laid out, so the tap below would not prove
        // anything.
        assertTrue(add.width > 0 && add.height > 0)   // the + cell shows, so it can be tapped
        add.performClick()
        // The pending pick request is answered with its own intent, so the screen receives the
        // result as the reply to its request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(app.cacheDir, "fog.jpeg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        settle { activity.coverUrls.isNotEmpty() }
        // Exactly one stored object key may end in ".jpeg". It must sit under share/<uid>/, and
        // the screen's cover URL must end with the key's part after "yx-files/".
        val key = Backend.store.objects.keys.single { it.endsWith(".jpeg") }
        assertTrue(key.contains("share/$uid/"))
        assertTrue(activity.coverUrls.single().endsWith(key.substringAfter("yx-files/")))

        b.etContent.setText("雾从江面升起，旧城醒来。")
        assertEquals(android.view.View.VISIBLE, b.talkRecycler.visibility)   // the novel's topic chips show, with no hot topic yet
        clickRow(b.talkRecycler, 0).performClick()   // the novel's topic chip
        b.btnUpload.performClick()
        // The upload is asynchronous, and its success toast marks the end.
        settle { ShadowToast.getTextOfLatestToast() == "分享成功" }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        val share = Backend.store.shares[activity.shareId.toString()]!!
        assertEquals("public", share["status"])
        assertEquals(activity.coverUrls.toList(), share["coverUrls"])
        assertEquals("雾从江面升起，旧城醒来。", share["description"])
        // The topic is the novel's category with a "#" prefix: category ["都市"] gives ["#都市"].
        assertEquals(listOf("#都市"), share["topic"])
        assertTrue(activity.isFinishing)

        // the explore feed's page (as its list asks for it) now carries the post
        val explore = GlobalContext.get().get<NaviViewModel>()
        // Page 1 is requested as the feed's list would request it, and the first item of the
        // result is read.
        explore.shareListPage(ChapterShareReq(1))
        settle { explore.shareSceneList.value?.data != null }
        assertEquals(activity.shareId.toString(), explore.shareSceneList.value!!.data!!.first().shareId)
    }
}
