/*
 * Hands a prebuilt list of GreatDaysFragment instances to ViewPager2, returning the stored
 * instance at each position.
 */
package com.obraren.greatweather.page.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GreatDaysFrgAdapter(fragment: Fragment, list: List<GreatDaysFragment>) :
FragmentStateAdapter(fragment) {

private var fragments: List<GreatDaysFragment> = list
override fun getItemCount(): Int {
    return fragments?.size ?: 0
}

override fun createFragment(position: Int): Fragment {
    return fragments[position]
}
}
