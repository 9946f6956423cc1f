/*
 * Loads a page in the web screen and calls the object that the screen registers as the page's
 * Android script interface, checking that its toast, status-bar height and back calls reach the
 * screen.
 */
package com.sysavia.kb_web

import android.content.Intent
import backend.Backend
import com.sysavia.kb_common.settle
import com.sysavia.kb_web.ui.WebActivity
import jsbridge.JsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    @Test
    fun thePageScriptReachesTheScreen() {
        val host = Backend.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("web_title", "活动").putExtra("web_link", "$host/page.html")
        val screen = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("$host/page.html", shadowOf(screen.webView).lastLoadedUrl)

        // Fetched under the name Android, the name a page script would call it by.
        val bridge = shadowOf(screen.webView).getJavascriptInterface("Android") as JsBridge
        bridge.showToast("来自页面")
        settle { ShadowToast.getTextOfLatestToast() == "来自页面" }
        assertEquals("来自页面", ShadowToast.getTextOfLatestToast())
        // The bridge must report the same height that the screen computes for itself.
        assertEquals(screen.getStatusBarHeight(), bridge.getStatusBarHeight())
        bridge.goBack2()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
