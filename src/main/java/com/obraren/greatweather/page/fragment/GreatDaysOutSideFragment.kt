/*
 * Shows a multi-day forecast as a ViewPager2 of child GreatDaysFragment pages, with one tab per
 * forecast day labelled by its formatted date. On the first onViewCreated it settles the city,
 * either from route fields and stored defaults or from CityLocationHelper depending on a
 * permission check. It then requests weather page data asynchronously and builds the tabs and
 * pager on success. ARouter injection in onCreate must run before onViewCreated reads the city
 * fields. dataLoaded keeps the city resolution to one pass and lets setUserVisibleHint re-request
 * data only after that pass.
 */
package com.obraren.greatweather.page.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevio.server.ctsanteda.R
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R.id
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean
import unnamed.AdLoader2
import unnamed.CityLocationHelper
import unnamed.DateFormatter
import unnamed.PrefsStore
import unnamed.StringDecoder

@Route(path = "/page/fragment/GreatDaysOutSideFragment")
class GreatDaysOutSideFragment: LayoutBaseFragment(){

    //地址
    @JvmField
    var cityName: String? = null
    @JvmField
    var cityCode: String? = null

    /**
     * False until the first onViewCreated load finishes. A later onViewCreated on the same
     * instance skips both city resolution and initView.
     */
    var dataLoaded = false

    override fun getLayoutId() = R.layout.otcx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated so that route-supplied cityName and cityCode are in place
        // when they are checked for blanks.
        ARouter.getInstance().inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dataLoaded == false) {
            //生成地址
            if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                if (cityCode.isNullOrEmpty()) {
                    cityCode = PrefsStore.getDefaultString(context)
                }
                if (cityName.isNullOrEmpty()) {
                    cityName = PrefsStore.getDefaultStringB(context)
                }
            } else {
                cityName = CityLocationHelper.getDisplayCityName()
                cityCode = CityLocationHelper.getCityCode()
            }
            //初始化视图
            initView()
            // Set right after initView, which only starts an async request. The flag therefore
            // means "requested", not "received".
            dataLoaded = true
        }
    }
    /**
     * A hint that arrives before the first load does nothing because dataLoaded is still false. A
     * later true hint rebuilds the pager from a fresh request.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && dataLoaded) {
            initView()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    fun initView() {
        // cityCode may still be null here. onFailure is empty, so a failed request leaves the tabs
        // and pager unchanged.
        AdLoader2.getInstance().requestWeatherPageData(cityCode, 2, object : IResponse<WeatherPageDataBean> {
            override fun onFailure(code: String?, msg: String?) {}
            override fun onSuccess(weatherPageDataBean: WeatherPageDataBean?) {
                // The response can arrive after the view is destroyed. setupTabsAndPager calls
                // requireView, which would throw, so it only runs while a view exists.
                if (view != null) setupTabsAndPager(weatherPageDataBean)
            }
        })
    }
    /**
     * Creates one page per forecast entry. A null bean or list yields zero pages; 15 entries give
     * pages with indices 0 to 14.
     */
    private fun setupTabsAndPager(weatherPageDataBean: WeatherPageDataBean?) {
        val titles = mutableListOf<GreatDaysFragment>()
        (0 until (weatherPageDataBean?.forecast15DayWeathers?.size ?: 0)).let {
            for (it in it) {
                val daysOut = GreatDaysFragment()
                val bundle = Bundle()
                // Each child page receives its own index under the decoded key.
                bundle.putInt(StringDecoder.decode(""), it)
                daysOut.arguments = bundle
                val tabs: TabLayout = requireView().findViewById(R.id.tabLayout)
                val tab = tabs.newTab()
                tabs.addTab(tab)
                titles.add(daysOut)
            }
        }
        val viewPager: ViewPager2 = requireView().findViewById(R.id.viewPager)
        viewPager.adapter =
            GreatDaysFrgAdapter(this, titles)
        //不允许左右滑动
        viewPager.isUserInputEnabled = false
        // Opens on index 1, so with 15 entries the second date is shown first.
        viewPager.setCurrentItem(1)
        // The tab text for each position comes from the date of the forecast entry at that same
        // position. attach() repopulates the TabLayout from the adapter, one tab per page.
        var tabLayoutMediator =
            TabLayoutMediator(requireView().findViewById(R.id.tabLayout), viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                val strings = weatherPageDataBean?.forecast15DayWeathers
                var c = strings?.get(position)?.date
                tab.text = DateFormatter.formatDate(c)
            }
        tabLayoutMediator.attach()
        val tabs: TabLayout = requireView().findViewById(R.id.tabLayout)
        // Only reports tab selection to the tracking helper. Page switching is handled by the
        // mediator.
        tabs.addOnTabSelectedListener(TabSelectedListener())
    }
    internal class TabSelectedListener  : TabLayout.OnTabSelectedListener {

        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

}
