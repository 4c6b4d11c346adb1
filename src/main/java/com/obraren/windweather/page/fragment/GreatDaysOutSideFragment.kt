/*
 * Resolves a city, requests weather page data for it, and builds one child GreatDaysFragment page
 * per 15-day forecast entry in a ViewPager2, with a TabLayout whose tab titles are the formatted
 * forecast dates. If the permission is granted the stored city is used, otherwise the default city
 * constants. onViewCreated does the first load once and sets isInitView. After that,
 * setUserVisibleHint reloads each time the fragment becomes visible. The response is applied only
 * while the fragment still has a view, because setupTabs dereferences view with !!.
 */
package com.obraren.windweather.page.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean

import unnamed.CityConstants
import unnamed.CityUtils
import unnamed.DateTextUtils
import unnamed.StringDecoder
import unnamed.WeatherDataModel

class GreatDaysOutSideFragment : LayoutBaseFragment() {

    /**
     * Filled in onViewCreated only when null or empty, so a value already held is kept.
     */
    private var cityId: String? = null
    private var cityName: String? = null
    /**
     * Becomes true after the first load in onViewCreated; it blocks a second load there and allows
     * reloads from setUserVisibleHint.
     */
    var isInitView = false

    private fun initView() {
        WeatherDataModel.getInstance().requestWeatherPageData(this.cityId,2,object :IResponse<WeatherPageDataBean>{
            override fun onSuccess(data: WeatherPageDataBean?) {
                Log.i(StringDecoder.decode(""),StringDecoder.decode("")+ JSON.toJSONString(data))
                // The callback can arrive after the view is destroyed; in that case the result is
                // dropped instead of crashing in setupTabs.
                if (view != null) setupTabs(data)
            }
            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_great_15_outsize
    }

    private fun setupTabs(data: WeatherPageDataBean?) {
        val fragments: MutableList<GreatDaysFragment> = ArrayList()
        // One page and one tab per forecast entry; a null bean or a null list gives zero
        // iterations and an empty pager, for example 15 entries give positions 0 to 14.
        for (i in 0 until (data?.forecast15DayWeathers?.size ?: 0)) {
            val fragment = GreatDaysFragment()
            val bundle = Bundle()
            // Each child receives its own position in the forecast list as an int argument.
            bundle.putInt(StringDecoder.decode(""), i)
            fragment.arguments = bundle
            val tab = view!!.findViewById<TabLayout>(R.id.tabLayout).newTab()
            view!!.findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
            fragments.add(fragment)
        }
        view!!.findViewById<ViewPager2>(R.id.viewPager).adapter =
            GreatDaysFrgAdapter(this, fragments)
        // Swiping is off, so pages change only through tab selection or code.
        view!!.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // The title callback runs only for existing pages, and a page exists only when data is
        // non-null, so the cast cannot meet null.
        TabLayoutMediator(
            view!!.findViewById(R.id.tabLayout),
            view!!.findViewById(R.id.viewPager)
        ) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(
                data as WeatherPageDataBean,
                tab,
                position
            )
        }.attach()
        view!!.findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(TabSelectedListener())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the first load has run, a recreated view skips this resolve-and-load step.
        if (isInitView) return
        // Without the permission the default city always overwrites any earlier id and name.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if(cityId.isNullOrEmpty()) {
                cityId = CityUtils.getCityId(this@GreatDaysOutSideFragment.context)
            }
            if(cityName.isNullOrEmpty()){
                cityName = CityUtils.getCityName(this@GreatDaysOutSideFragment.context)
            }
        } else {
            cityName = CityConstants.DEFAULT_CITY_NAME
            cityId = CityConstants.DEFAULT_CITY_ID
        }
        initView()
        isInitView = true
    }

    /**
     * Before the first onViewCreated, isInitView is false and nothing loads here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isInitView) {
            initView()
        }
    }

    fun refresh() {

    }

    /**
     * Forwards only tab selections to analytics; unselect and reselect do nothing.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object {
        /**
         * The position indexes the same list that sized the pager, so it is in range; a null date
         * goes straight to the formatter.
         */
        private fun bindTabTitle(data: WeatherPageDataBean, tab: TabLayout.Tab, position: Int) {
            tab.text =
                DateTextUtils.formatDate(data.forecast15DayWeathers?.get(position)?.date)
        }
    }
}
