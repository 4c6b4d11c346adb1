/*
 * Serves three kinds of per-city data (a page bean, a forty-day report and a list of doubles)
 * either from JSON cached through PrefsHelper or from loader singletons. Each fetch reads the
 * entry stored under a prefix plus the city name and checks the age of its matching timestamp key
 * against a duration in the companion object. It then answers from the cache or sends a request.
 * Response callbacks write the result and a fresh timestamp back before handing it to the caller.
 * Page and forty-day results are also posted to LiveData, and page responses can send one tracking
 * event, gated by usingFallback and failureCount.
 */
package com.obraren.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.tools.bus.NullProtectedUnPeekLiveData
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.fortydays.net.bean.MoJiFortyDayWeatherReport
import com.obraren.weather.model.bean.WeatherPageDataBean

import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.ExceptionHandler
import unnamed.FortyDayWeatherLoader
import unnamed.LocationPermissionChecker
import unnamed.NetworkUtils2
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.AppState
import unnamed.UnitResult

// 合并后的 ViewModel，负责缓存、网络请求与埋点。
class AppCityWeatherViewModel : ViewModel() {
    /**
     * Page data holder using NullProtectedUnPeekLiveData.
     */
    private val mutablePageData = NullProtectedUnPeekLiveData<WeatherPageDataBean?>(true)
    /**
     * Read-only view of the page data, which fetchPage posts on cache hits and on network results,
     * including null when the request fails.
     */
    val pageData: LiveData<WeatherPageDataBean?> get() = mutablePageData

    // 日志时间格式
    private val timeFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    /**
     * Forty day report data holder.
     */
    private val mutableFortyDayData = NullProtectedUnPeekLiveData<MoJiFortyDayWeatherReport?>(true)
    /**
     * Receives reports from fetchFortyDays cache hits and from FortyDayCallback, which posts null
     * when the request fails.
     */
    val fortyDayData: LiveData<MoJiFortyDayWeatherReport?> get() = mutableFortyDayData

    /**
     * An empty stored string is how a city that was never cached is recognised; otherwise the JSON
     * written by saveReport is parsed back into a report.
     */
    private fun loadReport(city: String): MoJiFortyDayWeatherReport? {
        val json = PrefsHelper.getString(reportKeyPrefix + city)
        return if (json.isNotEmpty()) {
            JSON.parseObject(json, MoJiFortyDayWeatherReport::class.java)
        } else null
    }

    /**
     * Answers from the cache only when a cached report exists and either the device is offline or
     * the entry is younger than reportCacheDuration without forceUpdate; every other path,
     * including no cache at all, goes to the network loader.
     */
    fun fetchFortyDays(city: String, forceUpdate: Boolean = false, callback: ExceptionHandler<MoJiFortyDayWeatherReport?, UnitResult>? = null) {
        val cached = loadReport(city)
        if (cached != null) {
            val timestamp = getReportTimestamp(city)
            // Age is in milliseconds: with a timestamp saved at T and the clock at T+600_000, age
            // is 600_000, which is below the 1_800_000 release duration, so the cached report is
            // served.
            var age = System.currentTimeMillis() - timestamp
            // 本地时间早于保存的时间戳时，视为缓存已过期并重置时间戳
            if (age < 0L) {
                // Replacing a negative age with the current epoch time makes it far larger than
                // any cache duration, so a connected device refetches, and the stored timestamp is
                // reset to now.
                age = System.currentTimeMillis()
                saveReportTimestamp(city)
            }
            // 无网络，或缓存未过期且非强制刷新时直接使用缓存
            if (!NetworkUtils.isConnected() || age < reportCacheDuration && !forceUpdate) {
                val message = StringDecoder.decode("") + city + StringDecoder.decode("") + timeFormat.format(timestamp)
                // Because && binds tighter than ||, being offline serves the cache even when
                // forceUpdate is true or the entry is stale.
                callback?.invoke(cached)
                mutableFortyDayData.postValue(cached)
                return
            }
        }
        val message = StringDecoder.decode("") + city + StringDecoder.decode("")
        // The city is passed as the callback's key, so the result is cached under the same name
        // this method read from.
        FortyDayWeatherLoader.getInstance().requestFortyDayWeather(city, FortyDayCallback(callback, this@AppCityWeatherViewModel, city))
    }

    /**
     * Bridges the list request to the caller; unlike FortyDayCallback it only invokes the callback
     * and never posts to LiveData.
     */
    private class ListCallback(
        private val callback: ExceptionHandler<List<Double>?, UnitResult>?,
        private val model: AppCityWeatherViewModel,
        private val key: String
    ) : IResponse<Any?> {
        override fun onSuccess(data: Any?) {
            handleList(data as List<Double>?)
        }

        private fun handleList(list: List<Double>?) {
            // Only a non-null list is cached, so a null success result leaves the previous list
            // and timestamp untouched while the caller still receives null.
            if (list != null) model.saveListAndTime(key, list)
            callback?.invoke(list)
        }

        /**
         * The failure code and message are dropped; the caller just sees null.
         */
        override fun onFailure(code: String, msg: String) {
            callback?.invoke(null)
        }
    }

    /**
     * Follows the same flow as ListCallback for forty-day reports, with the extra step of
     * publishing each outcome to fortyDayData.
     */
    private class FortyDayCallback(
        private val callback: ExceptionHandler<MoJiFortyDayWeatherReport?, UnitResult>?,
        private val model: AppCityWeatherViewModel,
        private val key: String
    ) : IResponse<Any?> {
        override fun onSuccess(data: Any?) {
            handleReport(data as MoJiFortyDayWeatherReport?)
        }

        /**
         * A null report is still delivered and posted, but it neither overwrites nor re-stamps the
         * stored report.
         */
        private fun handleReport(report: MoJiFortyDayWeatherReport?) {
            if (report != null) model.cacheReport(key, report)
            callback?.invoke(report)
            model.mutableFortyDayData.postValue(report)
        }

        /**
         * Observers receive null on failure even when a cached report exists.
         */
        override fun onFailure(code: String?, msg: String?) {
            callback?.invoke(null)
            model.mutableFortyDayData.postValue(null)
        }
    }

    /**
     * Stored as a JSON array under listKeyPrefix plus the city name, which loadList parses back.
     */
    private fun saveList(city: String, list: List<Double>) {
        PrefsHelper.putString(listKeyPrefix + city, JSON.toJSONString(list))
    }

    private fun saveListTimestamp(city: String) {
        PrefsHelper.putLong(listTimeKeyPrefix + city, System.currentTimeMillis())
    }

    /**
     * Each timestamp getter reads the epoch milliseconds written by the matching save*Timestamp
     * method.
     */
    private fun getListTimestamp(city: String): Long = PrefsHelper.getLong(listTimeKeyPrefix + city)

    private fun getBeanTimestamp(city: String): Long = PrefsHelper.getLong(beanTimeKeyPrefix + city)

    private fun getReportTimestamp(city: String): Long = PrefsHelper.getLong(reportTimeKeyPrefix + city)

    private fun loadBean(city: String): WeatherPageDataBean? {
        val json = PrefsHelper.getString(beanKeyPrefix + city)
        return if (json.isNotEmpty()) {
            JSON.parseObject(json, WeatherPageDataBean::class.java)
        } else null
    }

    private fun saveBean(key: String, bean: WeatherPageDataBean) {
        PrefsHelper.putString(beanKeyPrefix + key, JSON.toJSONString(bean))
    }

    /**
     * Writing the timestamp right after the bean makes the entry count as fresh for
     * beanCacheDuration from now.
     */
    fun cacheBean(city: String, bean: WeatherPageDataBean) {
        saveBean(city, bean)
        saveBeanTimestamp(city)
    }

    /**
     * Pairs the report write with a fresh timestamp, so fetchFortyDays treats the entry as new for
     * reportCacheDuration.
     */
    fun cacheReport(city: String, report: MoJiFortyDayWeatherReport) {
        saveReport(city, report)
        saveReportTimestamp(city)
    }

    // 埋点是否已上报
    var usingFallback = false

    private fun saveReport(city: String, report: MoJiFortyDayWeatherReport) {
        PrefsHelper.putString(reportKeyPrefix + city, JSON.toJSONString(report))
    }

    private fun saveBeanTimestamp(city: String) {
        PrefsHelper.putLong(beanTimeKeyPrefix + city, System.currentTimeMillis())
    }

    /**
     * Also called from fetchFortyDays when the stored time lies in the future, to pull it back to
     * now.
     */
    private fun saveReportTimestamp(city: String) {
        PrefsHelper.putLong(reportTimeKeyPrefix + city, System.currentTimeMillis())
    }

    private fun loadList(city: String): List<Double>? {
        val json = PrefsHelper.getString(listKeyPrefix + city)
        // Elements are parsed as Double to match what saveList wrote.
        return if (json.isNotEmpty()) JSON.parseArray(json, Double::class.java) else null
    }

    companion object {
        /**
         * Page and list freshness is 5 seconds when NetworkUtils2.isDebug() is true and 3 minutes
         * otherwise; it is a var, so it can be changed at runtime.
         */
        @JvmField
        var beanCacheDuration: Int = if (NetworkUtils2.isDebug()) 5_000 else 180_000
        /**
         * Forty-day freshness is 5 seconds in debug and 30 minutes otherwise.
         */
        @JvmField
        var reportCacheDuration: Int = if (NetworkUtils2.isDebug()) 5_000 else 1_800_000

        /**
         * Each prefix is joined with the city name to form a storage key; data and timestamps use
         * separate prefix fields.
         */
        @JvmField
        val cacheKeyPrefix = StringDecoder.decode("")
        @JvmField
        val beanTimeKeyPrefix = StringDecoder.decode("")
        @JvmField
        val beanKeyPrefix = StringDecoder.decode("")
        @JvmField
        val reportTimeKeyPrefix = StringDecoder.decode("")
        @JvmField
        val reportKeyPrefix = StringDecoder.decode("")
        @JvmField
        val listTimeKeyPrefix = StringDecoder.decode("")
        @JvmField
        val listKeyPrefix = StringDecoder.decode("")
    }
    /**
     * Starts at -1, so the tracking in fetchPage stays off until something sets this to 0.
     */
    var failureCount = -1

    /**
     * Called only from ListCallback; stores the list first, then its timestamp.
     */
    private fun saveListAndTime(city: String, list: List<Double>) {
        saveList(city, list)
        saveListTimestamp(city)
    }

    /**
     * Uses the same cache-or-network rule as fetchFortyDays, timed by beanCacheDuration, and then
     * requests the page through AdLoader2 with an anonymous callback that also handles tracking.
     */
    fun fetchPage(city: String, forceUpdate: Boolean = false, callback: ExceptionHandler<WeatherPageDataBean?, UnitResult?>? = null) {
        val cached = loadBean(city)
        if (cached != null) {
            val timestamp = getBeanTimestamp(city)
            var age = System.currentTimeMillis() - timestamp
            // 本地时间早于保存的时间戳时，视为缓存已过期并重置时间戳
            if (age < 0L) {
                // A future timestamp makes the age equal to the current epoch time, which forces a
                // refetch when online, and the timestamp is reset to now.
                age = System.currentTimeMillis()
                saveBeanTimestamp(city)
            }
            // 无网络，或缓存未过期且非强制刷新时直接使用缓存
            if (!NetworkUtils.isConnected() || age < beanCacheDuration && !forceUpdate) {
                val message = StringDecoder.decode("") + city + StringDecoder.decode("") + timeFormat.format(timestamp)
                // Offline wins over freshness and forceUpdate here as well.
                callback?.invoke(cached)
                mutablePageData.postValue(cached)
                return
            }
        }
        val message = StringDecoder.decode("") + city + StringDecoder.decode("")
        // An anonymous object is used so that the callback can read usingFallback, failureCount
        // and city directly.
        AdLoader2.getInstance().requestPageWeather(city, 1, object : IResponse<Any?> {
            override fun onSuccess(data: Any?) {
                handleBean(data as WeatherPageDataBean?)
            }

            private fun handleBean(bean: WeatherPageDataBean?) {
                // Tracking runs at most once per view model while failureCount is 0, because the
                // first success or failure sets usingFallback and later responses skip the block.
                if (!usingFallback && failureCount == 0) {
                    // 触发条件: usingFallback=false 且 failureCount=0
                    if (bean != null) {
                        // A successful bean sends nine arguments, including AppState.stateName and
                        // a value chosen by whether location permission is granted.
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            AppState.stateName,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            if (LocationPermissionChecker.hasPermission(Utils.getApp())) StringDecoder.decode("") else StringDecoder.decode("")
                        )
                    } else {
                        // A null bean is reported with two extra trailing arguments.
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            AppState.stateName,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            if (LocationPermissionChecker.hasPermission(Utils.getApp())) StringDecoder.decode("") else StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                    usingFallback = true
                }
                // Only a non-null bean refreshes the cache; null still reaches the callback and
                // observers.
                if (bean != null) cacheBean(city, bean)
                callback?.invoke(bean)
                mutablePageData.postValue(bean)
            }

            override fun onFailure(code: String, msg: String) {
                if (!usingFallback && failureCount == 0) {
                    // The failure event carries the server's code as its last argument.
                    EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AppState.stateName,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(if (LocationPermissionChecker.hasPermission(Utils.getApp())) "" else ""),
                        StringDecoder.decode(""),
                        code
                    )
                    usingFallback = true
                }
                // Failure delivers null both ways and leaves the stored bean in place.
                callback?.invoke(null)
                mutablePageData.postValue(null)
            }
        })
    }

    /**
     * List fetches reuse beanCacheDuration and, unlike the other fetches, never post to LiveData.
     */
    fun fetchList(city: String, forceUpdate: Boolean = false, callback: ExceptionHandler<List<Double>?, UnitResult>? = null) {
        val cached = loadList(city)
        if (cached != null) {
            val timestamp = getListTimestamp(city)
            var age = System.currentTimeMillis() - timestamp
            // 本地时间早于保存的时间戳时，视为缓存已过期并重置时间戳
            if (age < 0L) {
                age = System.currentTimeMillis()
                saveListTimestamp(city)
            }
            // When the device is offline, or the list is fresh and the fetch is not forced, the
            // cached list goes straight to the callback.
            if (!NetworkUtils.isConnected() || age < beanCacheDuration && !forceUpdate) {
                callback?.invoke(cached)
                return
            }
        }
        // ListCallback saves the result under the same city key before handing it on.
        AdLoader2.getInstance().requestDoubleList(city, ListCallback(callback, this@AppCityWeatherViewModel, city))
    }
}
