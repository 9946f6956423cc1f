/*
 * Supplies ViewPager2 pages from a list of template fragments, one page per entry. Each page is a
 * fresh instance built by the activity's fragment factory from the template's class.
 */
package com.sysavia.kb_home.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TaskVPAdapter(activity: FragmentActivity, list: List<Fragment>) : FragmentStateAdapter(activity) {
    var fragments:List<Fragment> = list

    /**
     * Read once from the activity given at construction.
     */
    private val fragmentFactory = activity.supportFragmentManager.fragmentFactory

    /**
     * Returns a new instance of the stored fragment's class, with a copy of its arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val template = fragments[position]
        val fragment = fragmentFactory.instantiate(template.javaClass.classLoader!!, template.javaClass.name)
        fragment.arguments = template.arguments?.let { Bundle(it) }
        return fragment
    }

    override fun getItemCount(): Int {
        // The page count follows whatever list is currently assigned to fragments.
        return fragments.size
    }

}
