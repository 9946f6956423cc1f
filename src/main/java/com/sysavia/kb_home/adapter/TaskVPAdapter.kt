package com.sysavia.kb_home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages come from the fragments list.
 */
class TaskVPAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * This must be set before ViewPager2 asks for the count, or the lateinit access throws.
     */
    lateinit var fragments:List<Fragment>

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
