/*
 * Shows a two-page screen where a ViewPager2 of fragments is linked to a TabLayout whose tabs use
 * a custom text layout. setupPager fills the fragment list, hands it to the pager adapter and
 * joins tabs to pages through TabLayoutMediator. Both the selection listener and the mediator
 * route tab styling through setTabSelected. initView sets up the status bar and a back button that
 * closes the activity.
 */
package com.obraren.weather.citymanager

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.weather.R
import com.obraren.weather.citymanager.fragment.CityManagerFragment
import com.obraren.weather.citymanager.fragment.NearbyBuildingFragment
import com.obraren.weather.databinding.ActivityNearbyCityManagerBinding

import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ViewClickHelper

@Route(path = "/weather/CityManagerActivity")
class CityManagerActivity3 : AbstractActivity<ActivityNearbyCityManagerBinding>() {
    /**
     * Read by page position in the mediator callback, so it needs at least as many entries as
     * fragments holds (two each here).
     */
    private val tabTitles = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
    private val fragments = ArrayList<Fragment>()

    override fun createViewBinding(inflater: LayoutInflater): ActivityNearbyCityManagerBinding = inflateBinding(inflater)

    override fun inflateBinding(inflater: LayoutInflater): ActivityNearbyCityManagerBinding = ActivityNearbyCityManagerBinding.inflate(inflater)

    override fun initView() {
        StatusBarUtils.setup(this, false)

        ViewClickHelper.onClick(binding.toolsBack) {
            finish()
        }
    }

    override fun setupPager() {
        // Clearing first stops a repeated call from growing the list past two, which would put
        // positions out of step with tabTitles.
        fragments.clear()
        fragments.add(NearbyBuildingFragment())
        fragments.add(CityManagerFragment())
        
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Returns the instance already stored in the list rather than a new one, so position 0
            // is the nearby page and 1 the city manager page.
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        
        tabTitles.forEach { title ->
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(R.layout.weather_tab_item)
            tab.customView?.findViewById<TextView>(R.id.tab_item_textview)?.setText(title)
            binding.tabLayout.addTab(tab)
        }
        
        // 设置Tab选择监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabSelected(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabSelected(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        
        // attach() builds the tabs from the adapter's item count and runs this block once per
        // page; position 0 is styled as selected because it is the page shown first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.weather_tab_item)
            tab.customView?.findViewById<TextView>(R.id.tab_item_textview)?.setText(tabTitles[position])
            
            // 设置默认选中
            if (position == 0) {
                setTabSelected(tab, true)
            }
        }.attach()
    }
    
    /**
     * Does nothing for a null tab or one without the custom text view; Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a color it accepts.
     */
    fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.let {
            val textView = it.customView?.findViewById<TextView>(R.id.tab_item_textview)
            if (selected) {
                // 选中状态
                textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                // 未选中状态
                textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }
}
