package com.sysavia.kb_home.util

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_home.bean.ImageConfig

/**
 * Where the play screens send a user whose energy has run out: the VIP centre page (imported by the
 * screens as navigation./navigator./util.PlayNavigator; written from their calls).
 */
object PlayNavigator {
    fun showVipCenterDialog(activity: Activity, fragmentManager: FragmentManager, url: String) {
        activity.openWebPageWithVoucher(url)
    }

    fun showVipCenterImageDialog(activity: Activity, fragmentManager: FragmentManager, url: String, imageConfig: ImageConfig) {
        activity.openWebPageWithVoucher(url)
    }
}
