package com.sysavia.kb_navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavia.kb_navigation.ui.UgcListFragment

class HomeExploreAdapter (private val fragmentActivity: FragmentActivity):FragmentStateAdapter(fragmentActivity){

    // After the activity is recreated the pager restores its own first page (tag "f0"), which
    // search then reaches.
    private var ugcListFragment = UgcListFragment()
        get() = fragmentActivity.supportFragmentManager.fragments.filterIsInstance<UgcListFragment>().firstOrNull { it.tag == "f0" } ?: field

    /**
     * The first page is the UgcListFragment that search acts on; the second gets its own, as a
     * fragment can be added to one page only.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0->ugcListFragment
            1->UgcListFragment()
            else->ugcListFragment
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * A null shareId is passed straight through to removeShare.
     */
    fun search(shareId:String?){
        ugcListFragment.removeShare(shareId)
    }

}
