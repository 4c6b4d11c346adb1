/*
 * Shows the wallpaper home screen as a tab strip over a ViewPager2 whose pages come from
 * LazyHomeAdapter. setupTabs fills titles according to a feature flag, then TabLayoutMediator
 * builds one tab per adapter page, and configureTab styles each one. A listener swaps the title
 * style and indicator on selection and reports the chosen title to analytics. A separate one-shot
 * page-view event is sent the first time the fragment becomes visible to the user.
 */
package com.quavafen.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.FragmentLazyHomeBinding
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.StringDecoder

@Route(path = "/wallpaper/homeFragment")
class LazyHomeFragment : AbstractFragment<FragmentLazyHomeBinding>() {

    private val viewModel by viewModels<LazyHomeViewModel>()

    /**
     * Replaced in setupTabs before any tab reads it; every tab position the adapter reports must
     * have an entry here, or titles[position] throws.
     */
    var titles: Array<String> = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
    var firstShow = true

    override fun initView() {
        setupTabs()
    }

    private fun setupTabs() {
        // When the flag is enabled there are two titles and two manual tabs; when it is disabled
        // there is one of each.
        if (FeatureFlags.isEnabled()) {
            titles = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        } else {
            titles = arrayOf(StringDecoder.decode(""))
        }

        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.viewPager.adapter = LazyHomeAdapter(this)
        binding.viewPager.isUserInputEnabled = false  // 禁止左右滑动
        // Attaching rebuilds the strip from the adapter's page count, replacing the tabs added
        // above, and calls configureTab for each position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabTitle = it.findViewById<TextView>(R.id.tv_tab_title)
                    tabTitle?.setTextAppearance(requireContext(), R.style.HomeTabSelectTextStyle)
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility = View.VISIBLE

                // Both trackers read the title by tab position, so the same titles-length rule
                // applies here.
                EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    titles[tab.position])
                EventTracker.trackTabSelected(titles[tab.position])
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabTitle = it.findViewById<TextView>(R.id.tv_tab_title)
                    tabTitle?.setTextAppearance(requireContext(), R.style.HomeTabTextStyle)
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility = View.GONE

            }
            override fun onTabReselected(tab: TabLayout.Tab) { }
        })
        binding.viewPager.currentItem = 0 // 默认显示第一页
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.custom_tab_layout)
        val tabTitle = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
        tabTitle?.text = titles[position]

        // The selection listener is added only after attach has already selected the first tab,
        // and setting currentItem to 0 below triggers no callback, so the first tab's selected
        // look is applied here.
        if (position == 0) {
            tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility =
                View.VISIBLE

            tab.customView?.findViewById<TextView>(R.id.tv_tab_title)?.setTextAppearance(requireContext(), R.style.HomeTabSelectTextStyle)
        }
    }

    /**
     * firstShow limits the page-view event to the first visible call; hiding and showing the
     * fragment again sends nothing more.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && firstShow) {
                firstShow = false
                EventTracker.trackPageView(StringDecoder.decode(""))
        }
    }

    override fun initData() {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentLazyHomeBinding {
        // The view is inflated without the container, so the root is not attached here and gets no
        // parent layout params from it.
        return FragmentLazyHomeBinding.inflate(inflater)
    }
}
