/*
 * Feeds ViewPager2 from a fixed array of MeCreateFragment pages; createFragment returns the
 * existing instance at each position instead of building a new one.
 */
package com.sysavia.kb_home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavia.kb_home.fragment.MeCreateFragment

class MeTabAdapter(
    private val fragments: Array<MeCreateFragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
