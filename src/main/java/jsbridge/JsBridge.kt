/*
 * Exposes the screen's actions to page script through @JavascriptInterface methods. WebView calls
 * these on a background thread, so each method that acts on the screen posts to a main-thread
 * Handler and returns before the action runs. Posted actions run in the order they were called.
 */
package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object a web page's script calls (registered as "Android"): each call goes to the screen's Callback,
 * on the main thread, as the screen's work touches its views.
 */
class JsBridge(private val callback: Callback) {
    interface Callback {
        fun goBack2()
        fun showVipCenter()
        fun showToast(message: String)
        fun showPayDialog(bean: String)
        fun logoutToLogin()
        fun returnToLogin()
        fun markAlreadyGet()
        fun onClosePayDialog()
        fun openCloneWav()
        fun openCloneWavFromShare()
        fun getStatusBarHeight(): Int
    }

    /**
     * Bound to the main looper, so it can be built on any thread.
     */
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface fun goBack2() = post { callback.goBack2() }
    @JavascriptInterface fun showVipCenter() = post { callback.showVipCenter() }
    @JavascriptInterface fun showToast(message: String) = post { callback.showToast(message) }
    @JavascriptInterface fun showPayDialog(bean: String) = post { callback.showPayDialog(bean) }
    @JavascriptInterface fun logoutToLogin() = post { callback.logoutToLogin() }
    @JavascriptInterface fun returnToLogin() = post { callback.returnToLogin() }
    @JavascriptInterface fun markAlreadyGet() = post { callback.markAlreadyGet() }
    @JavascriptInterface fun onClosePayDialog() = post { callback.onClosePayDialog() }
    @JavascriptInterface fun openCloneWav() = post { callback.openCloneWav() }
    @JavascriptInterface fun openCloneWavFromShare() = post { callback.openCloneWavFromShare() }
    /**
     * Runs on the calling thread, not main, because the script needs the number back
     * synchronously; the callback must be able to answer from that thread.
     */
    @JavascriptInterface fun getStatusBarHeight(): Int = callback.getStatusBarHeight()

    private fun post(action: () -> Unit) {
        main.post(action)
    }
}
