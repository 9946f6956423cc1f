/*
 * Serves pages straight from the fragments list, so page i is fragments[i]; the list must be
 * assigned before the pager asks for its count.
 */
package com.sysavia.kb_navigation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NaviVPAdapter  protected constructor(fragment: Fragment): FragmentStateAdapter(fragment) {
    lateinit var fragments: MutableList<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
