/*
 * Serves a fixed list of GreatDaysFragment instances to ViewPager2, returning the stored instance
 * for each position.
 */
package com.obraren.windweather.page.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GreatDaysFrgAdapter(
    fragment: Fragment, fragments: MutableList<GreatDaysFragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int  = fragments?.size ?: 0
    var fragments = fragments

    override fun createFragment(position: Int): Fragment = fragments[position]

}
