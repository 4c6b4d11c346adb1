/*
 * Supplies the wallpaper home's pager with one list fragment per tab, created by index from a
 * fixed category array.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment
import com.quavafen.wallpaper.realpage.home.LazyHomeListFragment

/**
 * The wallpaper home's pages: one wallpaper list per tab of the home.
 */
class LazyHomeAdapter(private val fragment: LazyHomeFragment) : FragmentStateAdapter(fragment) {

    /**
     * The count comes from the host's titles, yet createFragment indexes CATEGORIES, so titles
     * must not outnumber its two entries.
     */
    override fun getItemCount(): Int = fragment.titles.size

    override fun createFragment(position: Int): Fragment = LazyHomeListFragment.newInstance(CATEGORIES[position])

    companion object {
        val CATEGORIES = arrayOf("recommend", "latest")
    }
}
