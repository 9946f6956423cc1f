/*
 * Hosts a two-tab pager with the find and hot pages from HomeExploreAdapter, linked to the tab
 * strip through TabLayoutMediator, plus a search button. All setup happens in onViewCreated. The
 * search button opens login for guests and the search screen for logged-in users.
 */
package com.sysavia.kb_navigation.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.HomeExploreAdapter
import com.sysavia.kb_navigation.databinding.FragmentHomeExploreBinding

class HomeExploreFragment : BaseVMFragment<FragmentHomeExploreBinding>() {

    private var exploreAdapter: HomeExploreAdapter? = null
    private val tabTitles = mutableListOf<String>()
    /**
     * pos indexes tabTitles, so both titles must be added before the mediator is attached.
     */
    private fun bindTabTitle(tab: TabLayout.Tab, pos: Int) {
        tab.text = tabTitles[pos]
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_home_explore
    }

    override fun init() {}

    override fun observe() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabTitles.add(getString(R.string.find))
        tabTitles.add(getString(R.string.hot))
        // The adapter stays null when the fragment has no activity.
        exploreAdapter = activity?.let { HomeExploreAdapter(it) }
        mBind.exploreViewPager.adapter = exploreAdapter
        TabLayoutMediator(
            mBind.exploreTabs,
            mBind.exploreViewPager,
            { tab, position -> bindTabTitle(tab, position) }).attach()
        // Swiping is turned off, so pages change only through the tabs.
        mBind.exploreViewPager.isUserInputEnabled = false
        mBind.exploreSearch.onClick {
            if (KVUtil.isUserLogin().not()) {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            } else {
                ARouter.getInstance().build("/kb_nav/ui/SearchActivity").navigation(requireActivity(), UgcDetailActivity.CODES.requestCode())
            }
        }

    }

}
