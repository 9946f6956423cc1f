/*
 * Hosts a MeCreateFragment built with argument 0 inside the container view, sets the toolbar title
 * and finishes on the back button. BaseActivity inflates the layout named by getLayoutID and
 * provides mBind.
 */
package com.sysavia.kb_home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.ActivityDraftBinding
import com.sysavia.kb_home.fragment.MeCreateFragment

@Route(path = "/kb_home/ui/DraftActivity")
class DraftActivity : BaseActivity<ActivityDraftBinding>() {

    /**
     * Nothing is watched here; the empty body only satisfies BaseActivity.
     */
    override fun observe() {}

    override fun getLayoutID() = R.layout.activity_draft

    override fun init() {
        // The tag lookup stops a second fragment being added when the activity is recreated and
        // the fragment manager has already restored the first one.
        if (supportFragmentManager.findFragmentByTag("draft_fragment_tag") == null) {
            val meCreateFragment = MeCreateFragment.newInstance(0)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, meCreateFragment, "draft_fragment_tag")
                .commit()
        }
        mBind.tvTitle.text = "本地草稿"

        mBind.chatBack.onClick {
            finish()
        }

    }


}
