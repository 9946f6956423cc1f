/*
 * Hosts a two-page scene creation screen. init reads the agent, scene type, novel, draft and
 * restart extras from the launching intent. It builds a FamousFragment page and an
 * OriginalFragment page that receives the draft and restart data, and serves both through a
 * ViewPager2 whose tabs the TabLayoutMediator labels. An optional page extra locks the screen to
 * one page. Both the toolbar back button and the system back ask the original fragment to confirm
 * on page 1 and finish directly on page 0.
 */
package com.sysavia.kb_home.ui.scene.createscene

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClickLogin
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.ActivityCreateSceneBinding

@Route(path = "/kb_home/ui/CreateSceneActivity")
class CreateSceneActivity : BaseActivity<ActivityCreateSceneBinding>() {
    /**
     * The order matches the fragments list: the first title labels FamousFragment and the second
     * labels OriginalFragment.
     */
    private val tabTitles = listOf("同人", "原创")
    var agentId: String? = null
    var sceneType = 0
    var novelId: String? = null
    /**
     * Stays -1 when the CURRENT_PAGE extra is absent, which keeps the tabs and swiping; for
     * example, a value of 1 opens OriginalFragment alone.
     */
    private var currentPage = -1
    lateinit var fragments: List<Fragment>
    private var originalFragment: OriginalFragment? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_create_scene
    }

    override fun observe() {}

    override fun init() {
        agentId = intent.getStringExtra("agent_id")
        currentPage = intent.getIntExtra("CURRENT_PAGE", -1)
        sceneType = intent.getIntExtra("SCENE_TYPE", 0)
        novelId = intent.getStringExtra("novel_id")

        // 获取保存的数据
        val saveBean = intent.getParcelableExtra<SaveCreateSceneBean.SaveBean>("DRAFT_INFO")
        val restartBean = intent.getParcelableExtra<RestartBean>("RESTART_INFO")
        // The agent_id extra must be present, because the !! here and below throws if it is
        // missing.
        originalFragment = OriginalFragment.newInstance(agentId!!, sceneType, novelId, restartBean, saveBean)

        mBind.chatBack.onClickLogin {
            if (mBind.viewPager.currentItem == 1) {
                getOriginalFragment()?.confirmExit(this@CreateSceneActivity)
            } else {
                finish()
            }
        }
        val famousFragment = FamousFragment.newInstance(agentId!!)
        fragments = listOf(
            famousFragment,
            originalFragment!!
        )
        // The adapter returns these prebuilt instances instead of creating new ones, so
        // originalFragment is the same object shown on page 1.
        val adapter = VPAdapter(this, fragments)
        mBind.viewPager.adapter = adapter
        mBind.viewPager.isSaveEnabled = false
        TabLayoutMediator(
            mBind.tabLayout, mBind.viewPager
        ) { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.attach()
        if (currentPage > -1) {
            mBind.tabLayout.visibility = View.GONE
            mBind.viewPager.currentItem = currentPage
            mBind.viewPager.isUserInputEnabled = false //不允许滑动
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * Mirrors the back button set up in init, so both ways out ask the original fragment to
     * confirm when page 1 is showing.
     */
    override fun onBackPressed() {
        if (mBind.viewPager.currentItem == 1) {
            originalFragment?.confirmExit(this@CreateSceneActivity)
        } else {
            finish()
        }
    }

    class VPAdapter(context: FragmentActivity,  private val fragments:List<Fragment>) : FragmentStateAdapter(context) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

    /**
     * Returns the instance built in init, or null before init runs.
     */
    fun getOriginalFragment(): OriginalFragment? {
      return originalFragment
    }



}
