/*
 * Activity base that applies StatusBarUtil's system-bar fitting and then calls lightStatusBar with
 * false, after BaseActivity's own onCreate has run.
 */
package com.sysavia.kb_common.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.sysavia.kb_common.util.StatusBarUtil

abstract class BaseHideStatusActivity<T : ViewDataBinding?> : BaseActivity<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
    }
}
