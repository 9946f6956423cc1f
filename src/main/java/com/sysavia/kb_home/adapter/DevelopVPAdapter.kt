/*
 * Feeds ViewPager2 one page per entry in fragments and returns the instance stored at each
 * position.
 */
package com.sysavia.kb_home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DevelopVPAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must be assigned before the pager asks for the count.
     */
    lateinit var fragments: List<Fragment>

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
