package launch

import android.app.Activity
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.util.RyUtil

/**
 * What the home screen starts: for a returning user, the IM connection with the token kept at login.
 */
object LaunchTasks {
    fun onHomeCreated(activity: Activity) {
        val token = KVUtil.getString("ry_token")
        if (token.isNotEmpty()) RyUtil.linkRongIM(token) {}
    }
}
