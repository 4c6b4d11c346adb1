/*
 * Shows one page of weather data in a vertical, pull-to-refresh list backed by GreatDayAdapter.
 * Setup is deferred to lazyFetchData, which first picks a city code and name: from PrefsStore when
 * the permission check passes, otherwise from CityLocationHelper. It then builds the list and
 * loads page data through AdLoader2. setUserVisibleHint, onPause and an AdReporter observer switch
 * the adapter between refreshAdHolders and releaseAdHolders. When the page becomes visible again
 * and the located city name has changed, the data is reloaded.
 */
package com.obraren.greatweather.page.fragment

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.template.R
import com.obraren.greatweather.page.adatper.GreatDayAdapter
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean
import unnamed.AdLoader2
import unnamed.AdReporter
import unnamed.ChannelConfig
import unnamed.CityLocationHelper
import unnamed.EventTracker
import unnamed.PrefsStore
import unnamed.StringDecoder

class GreatDaysFragment : LayoutBaseFragment() {

    private var adapter: GreatDayAdapter? = null

    /**
     * Written by setUserVisibleHint and cleared in onPause; the AdReporter observer reads it to
     * choose refresh or release.
     */
    private var isUserVisible = false
    private var adCode: String? = null
    private var cityName: String? = null
    /**
     * Guards setUserVisibleHint: before lazyFetchData runs there is no adapter or city to update.
     */
    private var lazyLoaded = false
    private var pageIndex = 0
    /**
     * Empty until loadWeatherData copies the saved location for the same adCode; once non-empty
     * the lookup is skipped on later loads.
     */
    private var latitude = ""
    private var longitude = ""

    private val pageTag = StringDecoder.decode("")

    override fun getLayoutId(): Int {
        return com.vellevio.server.ctsanteda.R.layout.fragment_great_days
    }

    /**
     * Shows the dialog that both callbacks of loadWeatherData hide again.
     */
    private fun initData() {
        showLoadingDialog()
        loadWeatherData()
    }

    private fun initView() {
        initListeners()

        val recyclerView = view?.findViewById<RecyclerView>(R.id.content_recycler_view)
        recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = layoutManager
            // The adapter captures cityName and adCode as they are now, so the city must be
            // resolved before initView runs.
            adapter = GreatDayAdapter(childFragmentManager, activity, cityName, adCode)
            it.adapter = adapter
        }
    }

    override fun lazyFetchData() {
        super.lazyFetchData()
        lazyLoaded = true
        // With an arguments bundle that lacks the key this yields 0; with no bundle at all the !!
        // throws.
        pageIndex = arguments?.getInt(StringDecoder.decode(""), 0)!!
        // When granted, existing values are kept and only empty ones are filled from PrefsStore;
        // otherwise both are always overwritten.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (adCode.isNullOrEmpty()) {
                adCode = PrefsStore.getDefaultString(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = PrefsStore.getDefaultStringB(context)
            }
        } else {
            cityName = CityLocationHelper.getDisplayCityName()
            adCode = CityLocationHelper.getCityCode()
        }
        // initView must come first so the adapter exists when the data callback calls updateData.
        initView()
        initData()
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            ChannelConfig.getInstance().channel)
    }

    private fun initListeners() {
        // Bound to this fragment as owner; holders refresh only on a matching value while the page
        // is user-visible, and any other case releases them.
        AdReporter.observeString(StringDecoder.decode(""), this) {
            if (it == StringDecoder.decode("") && isUserVisible) {
                adapter?.refreshAdHolders()
            } else {
                adapter?.releaseAdHolders()
            }
        }

        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.let {
            // Only pull-down refresh is offered, and it re-requests the current adCode.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener {
                loadWeatherData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        StringDecoder.decode("")
        val logMessage = StringDecoder.decode("") + cityName + StringDecoder.decode("")
        // Clearing isUserVisible makes later observer events release instead of refresh.
        adapter?.releaseAdHolders()
        isUserVisible = false
    }

    /*
        重新加载天气数据
     */
    private fun loadWeatherData() {
        val spiderTag = GreatDaysFragment::class.java.simpleName + StringDecoder.decode("") + adCode + StringDecoder.decode("") + cityName

        // For example, with a saved model whose adCode equals the current one, its latitude and
        // longitude are copied; for a different city both stay empty.
        if (TextUtils.isEmpty(latitude)) {
            val locationModel = PrefsStore.getLocationModel(requireContext())
            if (locationModel != null && adCode.equals(locationModel.adCode)) { //相同城市
                latitude = locationModel.latitude
                longitude = locationModel.longitude
            }
        }
        val spiderTagB = GreatDaysFragment::class.java.simpleName + StringDecoder.decode("") + adCode + StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude
        AdLoader2.getInstance().requestWeatherPageData(adCode, 2, object : IResponse<WeatherPageDataBean> {
            override fun onSuccess(pageModel: WeatherPageDataBean?) {
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                // Both callbacks end the refresh animation and hide the dialog; if the view is
                // gone, findViewById is skipped via view?.
                refreshLayout?.finishRefresh()
                hideLoadingDialog()
                // pageModel may be null and is passed on as is, together with the page index from
                // the arguments.
                adapter?.updateData(pageModel, pageIndex)
            }

            override fun onFailure(code: String?, msg: String?) {
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                refreshLayout?.finishRefresh()
                hideLoadingDialog()
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        StringDecoder.decode("")
        val spiderTag = StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser + StringDecoder.decode("")
        // Stored before anything else so the AdReporter observer sees the current visibility.
        isUserVisible = isVisibleToUser
        if (isVisibleToUser) {
            if (lazyLoaded) {
                val oldCityName = cityName
                cityName = CityLocationHelper.getDisplayCityName()
                adCode = CityLocationHelper.getCityCode()

                // Only the name is compared: old "A" and new "B" updates the adapter and reloads;
                // an unchanged name skips the reload even if adCode changed.
                if (oldCityName != cityName) {
                    adapter?.setCityName(cityName)
                    adapter?.notifyCityName(adCode)
                    loadWeatherData()
                }

                adapter?.refreshAdHolders()
            }
        } else {
            // Hidden pages always release their holders, whether or not lazy loading has happened.
            adapter?.releaseAdHolders()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
