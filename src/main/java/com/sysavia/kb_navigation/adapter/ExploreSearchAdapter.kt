package com.sysavia.kb_navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavia.kb_navigation.ui.FindSearchFragment
import com.sysavia.kb_navigation.ui.SearchCloneFragment

/**
 * Two pages: position 0 is FindSearchFragment, any other position SearchCloneFragment. Single
 * instances are kept so the methods below reach the same fragments createFragment returned; after
 * the activity is recreated the pager restores its own pages (tags "f0" and "f1"), and those are
 * reached instead.
 */
class ExploreSearchAdapter(private val fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity){

    private var findSearchFragment = FindSearchFragment()
        get() = fragmentActivity.supportFragmentManager.fragments.filterIsInstance<FindSearchFragment>().firstOrNull { it.tag == "f0" } ?: field
    private var searchCloneFragment = SearchCloneFragment()
        get() = fragmentActivity.supportFragmentManager.fragments.filterIsInstance<SearchCloneFragment>().firstOrNull { it.tag == "f1" } ?: field

    override fun createFragment(position: Int): Fragment {
        return if (position==0){
            findSearchFragment
        }else{
            searchCloneFragment
        }
    }

    fun getSearchText():String?{
        return findSearchFragment.clickedShareId
    }

    fun resetFindSearch(){
        findSearchFragment.removeClickedItem()
    }

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * index uses the same page order as createFragment: 0 runs a find search, anything else
     * refreshes the clone search.
     */
    fun search(searchStr:String,index:Int){
        if (index==0){
            findSearchFragment.search(searchStr)
        }else{
            searchCloneFragment.refreshSearchStr(searchStr)
        }

    }
}
