package com.sysavia.kb_home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages come from the fragments list.
 */
class TaskVPAdapter(activity: FragmentActivity, list: List<Fragment>) : FragmentStateAdapter(activity) {
    /**
     * This must be set before ViewPager2 asks for the count, or the lateinit access throws.
     */
    var fragments:List<Fragment> = list

    /**
     * Returns the stored instance itself.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
