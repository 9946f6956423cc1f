/*
 * Shows a single MeCreateFragment, created with argument 0, in the container, sets the title text,
 * and finishes on the back button; observe does nothing.
 */
package com.sysavia.kb_user.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_user.R
import com.sysavia.kb_user.databinding.ActivityDraftBinding
import com.sysavia.kb_user.fragment.MeCreateFragment

@Route(path = "/kb_user/ui/DraftActivity")
class DraftActivity : BaseActivity<ActivityDraftBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.activity_draft
    }

    override fun init() {

        // The tag lookup stops a second fragment being added when the activity is recreated and
        // the FragmentManager has already restored the first.
        if (supportFragmentManager.findFragmentByTag("draft_fragment_tag") == null) {
            val meCreateFragment = MeCreateFragment.newInstance(0)
            supportFragmentManager.beginTransaction().add(R.id.container, meCreateFragment, "draft_fragment_tag").commit()
        }

        mBind.titleText.text = "本地草稿"

        mBind.chatBack.onClick {
            finish()
        }

    }

    override fun observe() {

    }
}
