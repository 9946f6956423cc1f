package com.sysavia.yx

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sysavia.kb_common.util.KVUtil

/**
 * The launcher: the guide until it has been seen once ("guideIsShow"), then the home screen.
 */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = if (KVUtil.getBoolean("guideIsShow")) HomeActivity::class.java else GuideActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
