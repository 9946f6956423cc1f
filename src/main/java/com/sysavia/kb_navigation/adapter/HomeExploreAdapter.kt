package com.sysavia.kb_navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavia.kb_navigation.ui.UgcListFragment

class HomeExploreAdapter (fragmentActivity: FragmentActivity):FragmentStateAdapter(fragmentActivity){

    private var ugcListFragment = UgcListFragment()

    /**
     * Every position returns the same UgcListFragment instance, so both pages share one fragment
     * and search acts on it.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0->ugcListFragment
            1->ugcListFragment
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
