/*
 * Builds one InitialPageFragment per layout id when the adapter is created and hands them to the
 * pager by position, so the page count equals the length of the layouts list.
 */
package com.evnofen.feature.initial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class InitialPagerAdapter(
    layouts: List<Int>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    val fragments: List<Fragment> = layouts.map { InitialPageFragment.newInstance(it) }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
