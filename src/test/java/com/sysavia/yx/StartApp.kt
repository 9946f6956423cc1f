package com.sysavia.yx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.sysavia.kb_common.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here, as a user starts it: the backend stand-in up, MyApp from the
 * manifest, the launcher and the screen it opens. What that screen shows goes to target/start/: its texts
 * (screen.txt) and a picture drawn with native graphics (screen.png). Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApp::class)
class StartApp {
    @Test
    fun start() {
        Backend.start()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, next).setup().get()
        val end = System.currentTimeMillis() + 3_000
        settle { System.currentTimeMillis() > end }

        val out = File("target/start").apply { mkdirs() }
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = mutableListOf(type.name)
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        File(out, "screen.txt").writeText(texts.joinToString("\n"))
        val picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File(out, "screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(texts.joinToString("\n"))
    }
}
