/*
 * Shows weather page data for one city in a vertical RecyclerView backed by GreatDayAdapter,
 * loading it when the base fragment calls lazyFetchData. That first load takes the city from
 * location storage when a permission is granted, or from CityCache otherwise. It then builds the
 * list, shows a loading dialog and requests data, and pull-to-refresh repeats the request. The
 * visibleToUser flag is set by setUserVisibleHint and onPause and read by the event-bus observer,
 * and it decides whether the adapter is resumed or paused. After the first load, becoming visible
 * again reloads only when CityCache names a different city.
 */
package com.obraren.windweather.page.fragment

import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.template.R
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean
import com.obraren.windweather.page.adatper.GreatDayAdapter
import unnamed.AppEventBus
import unnamed.AppLog
import unnamed.CityCache
import unnamed.LocationStore
import unnamed.StatConstants
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.WeatherDataRepository

class GreatDaysFragment : LayoutBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_great_15
    }

    override fun lazyFetchData() {
        super.lazyFetchData()
        dataLoaded = true
        // When arguments are present, a missing key gives the default 0.
        dayIndex = arguments?.getInt(StringDecoder.decode(""), 0)!!

        // The isNullOrEmpty checks keep a value already held; without the permission both fields
        // are taken from CityCache unconditionally.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (adCode.isNullOrEmpty()) {
                adCode = LocationStore.getAdCode(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = LocationStore.getCityName(context)
            }
        } else {
            cityName = CityCache.cityName
            adCode = CityCache.adCode
        }
        // initView must run before initData, because the load callback writes into the adapter
        // created there; if the RecyclerView is absent the adapter stays null and results are
        // dropped.
        initView()
        initData()
        StatisticsTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StatConstants.PAGE_SOURCE
        )
    }
    private var pageSize = 0

    private var pageIndex: Int? = null

    private var cityName: String? = null

    private var adCode: String? = null

    private var regionName: String? = null

    private var countyName: String? = null
    private var adapter: GreatDayAdapter? = null
    private var lastDayType: Int? = null

    var refreshCallback: (() -> Unit)? = null

    /**
     * Day index read from the arguments and handed to the adapter with every result.
     */
    private var dayIndex = 0

    private var loadingShown = false

    private val logTag = StringDecoder.decode("")

    /**
     * Coordinates are looked up only while latitude is empty and are used here only in the log
     * line.
     */
    private var latitude = ""
    private var longitude = ""

    private fun initData() {
        showLoadingDialog()
        loadWeather()
    }

    private fun initView() {
        setupRefresh()
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            this.layoutManager = mLayoutManager
            this@GreatDaysFragment.adapter = GreatDayAdapter(childFragmentManager, activity, cityName, adCode)
            this.adapter = this@GreatDaysFragment.adapter
        }

    }

    private fun setupRefresh() {
        // The event payload is compared with one decoded string: a match while visible resumes the
        // adapter, and every other event pauses it.
        AppEventBus.observe(StringDecoder.decode(""), this) { info ->
            if (StringDecoder.decode("") == info && visibleToUser) {
                adapter?.resume()
            } else {
                adapter?.pause()
            }

        }
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            this.oOoOOo0(false)
            // The listener ignores its argument and repeats the weather request.
            this.oooOoo00 { refreshLayout ->
                loadWeather()
            }
        }
    }

    private fun loadWeather() {
        AppLog.log(
            logTag,
            GreatDaysFragment::class.java.simpleName + StringDecoder.decode("") + adCode +
                StringDecoder.decode("") + cityName
        )
        if (TextUtils.isEmpty(latitude)) {
            val liveLocFromDb = LocationStore.getLiveLocation(requireContext())
            // The stored location is used only when its adCode equals the current one, compared
            // case-sensitively.
            if (liveLocFromDb != null && adCode.equals(liveLocFromDb.adCode, false)) {
                latitude = liveLocFromDb.latitude
                longitude = liveLocFromDb.longitude
            }
        }
        AppLog.log(
            logTag,
            GreatDaysFragment::class.java.simpleName + StringDecoder.decode("") + adCode +
                StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude
        )
        // Both callbacks call the same refresh-layout method and hide the loading dialog; only
        // success passes the bean, which may be null, with dayIndex to the adapter.
        WeatherDataRepository.getInstance().requestWeatherPageData(
            adCode, 2, object : IResponse<WeatherPageDataBean> {

                override fun onFailure(code: String?, msg: String?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.Oo00oOo()
                    hideLoadingDialog()
                }

                override fun onSuccess(bean: WeatherPageDataBean?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.Oo00oOo()
                    hideLoadingDialog()
                    adapter?.setData(bean, dayIndex)
                }
            })
    }

    /**
     * Clearing visibleToUser here makes later bus events pause the adapter rather than resume it.
     */
    override fun onPause() {
        super.onPause()
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName + StringDecoder.decode(""))
        adapter?.pause()
        visibleToUser = false
    }

    private var dataLoaded = false
    private var visibleToUser = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(
            StringDecoder.decode(""),
            StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser +
                StringDecoder.decode("")
        )
        this.visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // Before lazyFetchData has run, nothing is reloaded or resumed.
            if (dataLoaded) {
                val oldCityName = cityName
                cityName = CityCache.cityName//保证城市名称是最新的
                adCode = CityCache.adCode
                // Only a changed city name triggers a reload; a new adCode under the same name
                // does not. For example, if the cache moves from A to B, the adapter gets B's name
                // and adCode and B is requested.
                if (oldCityName != cityName) {
                    adapter?.setCityName(cityName)
                    adapter?.setAdCode(adCode)
                    loadWeather()
                }
                // Resume happens on every visible transition after loading, whether or not the
                // city changed.
                adapter?.resume()
            }

        } else {
            adapter?.pause()
        }
    }

}
