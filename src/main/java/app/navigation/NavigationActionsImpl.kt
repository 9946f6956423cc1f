/*
 * Opens detail screens through ARouter paths, passing the given ids as string extras, but only
 * when KVUtil reports a logged-in user. Otherwise each open method sends the user to the login
 * route instead.
 */
package app.navigation

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import com.sysavia.kb_common.util.KVUtil
import navigation.NavigationActions

class NavigationActionsImpl(@JvmField val context: Context) : NavigationActions {

    override fun openUgcDetail(shareId: String) {
        if (KVUtil.isUserLogin()) {
            ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity")
                .withString("share_id", shareId).navigation()
        } else {
            openLoginPage()
        }
    }

    override fun openRoleDetail(userId: String) {
        if (KVUtil.isUserLogin()) {
            // agent_type is 1 when the requested user id equals the stored user_id, otherwise 2.
            // For example, opening one's own id gives 1.
            val sessionUserId = KVUtil.getString("user_id")
            ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity").withString("user_id", userId)
                .withInt("agent_type", if (sessionUserId == userId) 1 else 2).navigation()
        } else {
            openLoginPage()
        }
    }

    override fun openChapterDetail(shareId: String, userId: String, playId: String) {
        if (KVUtil.isUserLogin()) {
            ARouter.getInstance().build("/kb_nav/ui/ChapterDetailActivity").withString("play_id", playId)
                .withString("user_id", userId).withString("share_id", shareId).navigation()
        } else {
            openLoginPage()
        }
    }

    /**
     * Opens the login route with no login check. It is the fallback of every open method above.
     */
    fun openLoginPage() {
        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
    }

}
