/*
 * Robolectric tests that drive the account settings screen against the local Backend and check
 * what it saved in Backend.store. The first test saves a name, then picks a 40x30 picture, crops
 * it in ClipImageActivity, waits for the uploaded URL and saves it. It then reopens the screen and
 * downloads the stored image to confirm that it is square. The second test saves a name for a
 * profile with no picture. Each settle block names the state the test waits for, so asynchronous
 * loads and uploads finish before the next step or assertion.
 */
package com.sysavia.kb_user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_user.ui.AccountSetActivity
import com.sysavia.kb_user.ui.ClipImageActivity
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
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountSetTest {
    @Test
    fun avatarIsCroppedUploadedAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        val host = Backend.start()
        val userId = TestLogin.logIn("13900000031")
        // The permission is granted before any screen opens, so the avatar click can start the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // a new user's typed name is saved as typed (the screen saves it directly once the profile has a picture)
        val named = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        settle { named.imageUrl != null }
        named.mBind.etUserName.setText("阿名")
        named.mBind.btnSubmit.performClick()
        settle { named.isFinishing }
        // Each user record in Backend.store is a map keyed by field name, so the saved name is
        // read back by key.
        assertEquals("阿名", Backend.store.users[userId]!!["userName"])
        val activity = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        // The avatar click must wait until ossSts is set, because the picture that follows is
        // uploaded.
        settle { activity.ossSts != null }

        activity.mBind.ivHead.performClick()
        // The picker intent is replayed with RESULT_OK and a file Uri, as a gallery would answer.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picture = File(app.cacheDir, "picked.png")
        // The picture is 40x30 and not square, so the 30x30 check at the end can only pass if the
        // crop ran.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // Returning the picked image starts the crop screen, and its intent is used to build
        // ClipImageActivity directly.
        val crop = shadowOf(activity).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, crop.intent).setup().get()
        clip.mBind.okText.performClick()
        // The clip screen's result code and intent go back to the account screen through the crop
        // request.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        // The test waits until the upload has produced remoteImageUrl and the screen has switched
        // imageUrl to it.
        settle { activity.remoteImageUrl != null && activity.imageUrl == activity.remoteImageUrl }

        activity.mBind.btnSubmit.performClick()
        settle { activity.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        // A fresh screen instance loads the profile from Backend, so matching URLs show that the
        // picture was saved.
        val shown = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        settle { shown.imageUrl != null }
        assertEquals(activity.imageUrl, shown.imageUrl)
        // https://<bucket>.<endpoint>/<key>: the stand-in keeps the object under <bucket>/<key>
        val address = shown.imageUrl!!.removePrefix("https://")
        val bucket = address.substringBefore('.' + host.substringAfter("//"))
        val stored = URL("$host/$bucket/${address.substringAfter('/')}").readBytes()
        val avatar = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        // Cropping 40x30 to a square leaves the shorter side, so the result is 30x30.
        assertTrue(avatar.width == 30 && avatar.height == 30)
    }

    @Test
    fun aNewNameIsSavedWithoutAPicture() {
        Backend.start()
        val userId = TestLogin.logIn("13900000714")
        Backend.store.users[userId]!!["userImage"] = ""  // a profile without a picture
        val activity = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        // This test waits for userInfo, the loaded profile, before typing.
        settle { activity.userInfo != null }

        activity.mBind.etUserName.setText("小林")
        activity.mBind.btnSubmit.performClick()
        settle { activity.isFinishing }
        assertEquals("小林", Backend.store.users[userId]!!["userName"])
    }
}
