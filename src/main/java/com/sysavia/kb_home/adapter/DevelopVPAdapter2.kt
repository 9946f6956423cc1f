/*
 * Shows a list of fragments as pager pages, serving each page from the list by index.
 */
package com.sysavia.kb_home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DevelopVPAdapter2 protected constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Must be assigned before the pager first asks for the count or an item, or access throws.
     */
    lateinit var fragments: List<Fragment>
    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
