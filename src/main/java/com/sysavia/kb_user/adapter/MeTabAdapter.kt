/*
 * Hands a caller-supplied array of MeCreateFragment instances to ViewPager2, one page per element,
 * and returns the same stored instance from createFragment each time.
 */
package com.sysavia.kb_user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sysavia.kb_user.fragment.MeCreateFragment

class MeTabAdapter(
    private val fragments: Array<MeCreateFragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

}
