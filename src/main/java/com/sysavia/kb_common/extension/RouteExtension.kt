/*
 * Navigates between modules through ARouter paths, passing screen parameters as extras under
 * string keys. The two chapter helpers open the same chapter-creation screen, with SCENE_TYPE 2
 * for a given novel and play, or SCENE_TYPE 1 for a single title with NOVEL_TYPE fixed at 2.
 * routeByPage maps a page keyword to a destination. For protected pages it checks KVUtil login
 * state first and sends logged-out users to the login screen instead.
 */
package com.sysavia.kb_common.extension

import android.content.Context
import com.sysavia.kb_common.util.KVUtil
import com.alibaba.android.arouter.launcher.ARouter

fun Context.navigateToNovelChapter(novelType: Int, novelId: String, playId: String) {
    "ok@-路由 $novelType--$novelId--$playId".logDebug()
    ARouter.getInstance().build("/kb_home/ui/chapter/CreateChapterActivity")
        .withInt("SCENE_TYPE", 2)
        .withInt("NOVEL_TYPE", novelType)
        .withString("play_id", playId)
        .withString("novel_id", novelId)
        .navigation()
}

fun Context.navigateToOneTitleChapter(characterTitle: String) {
    ARouter.getInstance().build("/kb_home/ui/chapter/CreateChapterActivity")
        .withInt("SCENE_TYPE", 1)
        .withInt("NOVEL_TYPE", 2)
        .withString("ONE_TITLE", characterTitle)
        .navigation()
}

/**
 * 路由到各种页面
 * 参数
 * - page：页面
 * - content：内容 对应页面要的值 不同页面对应不同的 如：H5 对应的就是url UgcPage对应的是SHARE_ID
 *
 * page 取值
 * - discover：首页第二页
 * - h5：网页
 * - ugcpage：作品详情，需登录
 * - jingxiang、home：首页第一页，需登录
 * - vipopen：VIP 页面，需登录
 */
fun Context.routeByPage(page: String, content: String) {
    // Keywords match exactly and case-sensitively; any unrecognized keyword falls through to else
    // and navigates nowhere.
    when (page) {
        "discover" -> {
            // discover opens HomeActivity at tab index 1 without a login check.
            ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 1).navigation()
        }
        "h5" -> {
            openWebPage(content)
        }
        "ugcpage" -> {
            if (KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity").withString("share_id", content).navigation()
            } else {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            }
        }
        "vipopen" -> {
            if (KVUtil.isUserLogin()) {
                // The VIP URL comes from the VIP_PAGE key in KVUtil, not from content.
                openWebPageWithVoucher(KVUtil.getString("VIP_PAGE"))
            } else {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            }
        }
        "jingxiang" -> {
            if (KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 0).navigation()
            } else {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            }
        }
        "home" -> {
            // 如果没有登录，跳转到登录
            if (KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 0).navigation()
            } else {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            }
        }
        else -> {
        }
    }
}
