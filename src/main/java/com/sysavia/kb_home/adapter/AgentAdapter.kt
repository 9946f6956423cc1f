/*
 * Serves a caller-supplied fragment list to a ViewPager2, one page per element, so `fragments`
 * must be assigned before the pager asks for its count.
 */
package com.sysavia.kb_home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AgentAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    lateinit var fragments:MutableList<Fragment>

    override fun createFragment(position: Int): Fragment =fragments[position]


    override fun getItemCount(): Int = fragments.size

}
