/*
 * Resolves a city for the widget and loads weather pages for it, keeping results in memory.
 * resolveCity picks the city in this order: a caller-supplied one, then a fresh location fix if
 * the permission is granted, a stored location exists and the last fix is old enough, and
 * otherwise the first city from the local database. loadRealtime24Hour and loadRealtime each run
 * resolveCity first. Each then returns its own cached page if that page is younger than
 * realtimeCacheDuration, or fetches a new one and records its load time. The two icon lookups map
 * a weather description string to a drawable for the widget and for its pin.
 */
package cn.dallanor.widget.model

import android.content.Context

import cn.dallanor.widget.R

import com.blankj.utilcode.util.PermissionUtils
import com.obraren.database.bean.CityInfo
import com.obraren.location.bean.LocationModel
import com.obraren.weather.model.bean.WeatherPageDataBean

import unnamed.CityRepository
import unnamed.LocationCallback
import unnamed.LocationHelper
import unnamed.LocationStore
import unnamed.NetworkUtils2
import unnamed.StringDecoder
import unnamed.WeatherRepository

object WidgetModel {

    /**
     * Time in ms of the last successful location fix. Starting at 0 makes the first interval check
     * in resolveCity pass.
     */
    private var lastLocationTime = 0L
    private var last24HourLoadTime = 0L
    private var lastRealtimeLoadTime = 0L

    /**
     * Single-slot caches that are not keyed by city, so a page loaded for one city is returned for
     * any resolved city while it is fresh.
     */
    private var cached24HourPage: WeatherPageDataBean? = null
    private var cachedRealtimePage: WeatherPageDataBean? = null

    /**
     * Evaluated once, when the object is first initialized, so later network changes don't alter
     * it. It is 30,000 ms (30 s) if the network is enabled, otherwise 900,000 ms (15 min).
     */
    private val realtimeCacheDuration = if (NetworkUtils2.isEnabled()) {
        30 * 1000
    } else {
        15 * 60 * 1000
    }

    // Minimum interval between two location requests
    private val cache24HourDuration = if (NetworkUtils2.isEnabled()) {
        30 * 1000
    } else {
        30 * 60 * 1000
    }

    /**
     * Falls back to the first stored city. If the list is null or empty, or loading fails,
     * callback is not invoked at all, so callers may receive no result.
     */
    private fun queryCityFromDatabase(context: Context, callback: (CityInfo) -> Unit) {
        CityRepository.getInstance(context).loadCitiesAsync(object : CityRepository.CityListCallback {
            override fun onSuccess(cities: List<CityInfo>?) {
                cities?.takeIf { it.isNotEmpty() }?.let { cityList ->
                    callback(cityList[0])
                }
            }

            override fun onError(errorMsg: String?) {}
        })
    }
    /**
     * A non-null candidate returns at once, with no location or database work. Every failure path
     * of the location request (onError, onFailure, or an exception while starting it) falls back
     * to queryCityFromDatabase.
     */
    fun resolveCity(context: Context, candidate: CityInfo?, onResult: (CityInfo) -> Unit) {
        if (candidate != null) {
            onResult(candidate)
            return
        }

        val model = LocationStore.getLocation()
        // All three conditions must hold to request a fix, and the stored location only gates the
        // request; its contents are not used. Example with network on: a last fix 20 s ago gives
        // 20,000, which is not above 30,000, so the database city is used.
        if (PermissionUtils.isGranted(StringDecoder.decode("")) &&
            model != null &&
            (System.currentTimeMillis() - lastLocationTime) > cache24HourDuration
        ) {
            try {
                LocationHelper.getInstance(context).requestLocation(object : LocationCallback {
                    override fun onLocated(model: LocationModel?) {
                        // Set only on success, so failed requests don't delay the next attempt.
                        lastLocationTime = System.currentTimeMillis()
                        // Builds the city from the fix; if model is null, every copied field stays
                        // null.
                        val city = CityInfo()
                        city.cityCode = model?.adCode
                        city.name__cn = model?.poiName
                        city.province = model?.province
                        city.district_cn = model?.district
                        onResult(city)
                    }
                    override fun onError(errorMsg: String?) {
                        queryCityFromDatabase(context, onResult)
                    }
                    override fun onFailure() {
                        queryCityFromDatabase(context, onResult)
                    }
                })
            } catch (_: Exception) {
                queryCityFromDatabase(context, onResult)
            }
        } else {
            queryCityFromDatabase(context, onResult)
        }
    }

    fun loadRealtime24Hour(context: Context, candidate: CityInfo?, onResult: (WeatherPageDataBean, CityInfo) -> Unit) {
        resolveCity(context, candidate) { city ->
            val cached = cached24HourPage
            // Example with network on: a page loaded 10 s ago gives 10,000 < 30,000, so the cached
            // page is returned without a fetch.
            val isFresh = System.currentTimeMillis() - last24HourLoadTime < realtimeCacheDuration
            if (cached != null && isFresh) {
                onResult(cached, city)
                // Leaves only the lambda, skipping the fetch.
                return@resolveCity
            }

            // The load time and cache are updated only when the fetch calls back with a page.
            // city.cityCode may be null when the city came from a fix without an adCode.
            WeatherRepository.fetchRealtime(city.cityCode, StringDecoder.decode("")) { page ->
                last24HourLoadTime = System.currentTimeMillis()
                cached24HourPage = page
                onResult(page, city)
            }
        }
    }

    fun loadRealtime(context: Context, candidate: CityInfo?, onResult: (WeatherPageDataBean, CityInfo) -> Unit) {
        resolveCity(context, candidate) { city ->
            val cached = cachedRealtimePage
            // Uses the same freshness rule as loadRealtime24Hour, but with its own timestamp and
            // cache slot, so the two never return each other's page.
            val isFresh = System.currentTimeMillis() - lastRealtimeLoadTime < realtimeCacheDuration
            if (cached != null && isFresh) {
                onResult(cached, city)
                return@resolveCity
            }

            WeatherRepository.fetchRealtime(city.cityCode, StringDecoder.decode("")) { page ->
                lastRealtimeLoadTime = System.currentTimeMillis()
                cachedRealtimePage = page
                onResult(page, city)
            }
        }
    }

    fun getWeatherIconRes(description: String): Int {
        // The branch conditions are computed at call time. Each decoded string is compared in
        // order by equality, and the first match wins. Several descriptions share one drawable,
        // and anything unmatched, including differences in case or spacing, gets wm_na.
        return when (description) {
            StringDecoder.decode("") -> R.drawable.wm_light_rain
            StringDecoder.decode("") -> R.drawable.wm_moderate_rain
            StringDecoder.decode("") -> R.drawable.wm_heavy_rain
            StringDecoder.decode("") -> R.drawable.wm_heavy_rain
            StringDecoder.decode("") -> R.drawable.wm_snow
            StringDecoder.decode("") -> R.drawable.wm_snow
            StringDecoder.decode("") -> R.drawable.wm_snow
            StringDecoder.decode("") -> R.drawable.wm_snow
            StringDecoder.decode("") -> R.drawable.wm_snow_rain
            StringDecoder.decode("") -> R.drawable.wm_foggy
            StringDecoder.decode("") -> R.drawable.wm_foggy
            StringDecoder.decode("") -> R.drawable.wm_foggy
            StringDecoder.decode("") -> R.drawable.wm_foggy
            StringDecoder.decode("") -> R.drawable.wm_thunder
            StringDecoder.decode("") -> R.drawable.wm_thunder
            StringDecoder.decode("") -> R.drawable.wm_sand
            StringDecoder.decode("") -> R.drawable.wm_sand
            StringDecoder.decode("") -> R.drawable.wm_wind
            StringDecoder.decode("") -> R.drawable.wm_hail
            StringDecoder.decode("") -> R.drawable.wm_overcast
            StringDecoder.decode("") -> R.drawable.wm_cloudy_day
            StringDecoder.decode("") -> R.drawable.wm_cloudy_day
            StringDecoder.decode("") -> R.drawable.wm_cloudy_day
            StringDecoder.decode("") -> R.drawable.wm_sunny_day
            StringDecoder.decode("") -> R.drawable.wm_sunny_day
            StringDecoder.decode("") -> R.drawable.wm_sunny_day
            else -> R.drawable.wm_na
        }
    }

    fun getPinIconRes(description: String): Int {
        // Uses the same ordered matching as getWeatherIconRes, but returns pin drawables.
        // Unmatched descriptions fall through to widget_pin_unkonw.
        return when (description) {
            StringDecoder.decode("") -> R.drawable.widget_pin_light_rain
            StringDecoder.decode("") -> R.drawable.widget_pin_moderate_rain
            StringDecoder.decode("") -> R.drawable.widget_pin_heavy_rain
            StringDecoder.decode("") -> R.drawable.widget_pin_heavy_rain
            StringDecoder.decode("") -> R.drawable.widget_pin_snow
            StringDecoder.decode("") -> R.drawable.widget_pin_snow
            StringDecoder.decode("") -> R.drawable.widget_pin_snow
            StringDecoder.decode("") -> R.drawable.widget_pin_snow
            StringDecoder.decode("") -> R.drawable.widget_pin_rain_with_snow
            StringDecoder.decode("") -> R.drawable.widget_pin_fog
            StringDecoder.decode("") -> R.drawable.widget_pin_fog
            StringDecoder.decode("") -> R.drawable.widget_pin_fog
            StringDecoder.decode("") -> R.drawable.widget_pin_fog
            StringDecoder.decode("") -> R.drawable.widget_pin_thunder
            StringDecoder.decode("") -> R.drawable.widget_pin_thunder
            StringDecoder.decode("") -> R.drawable.widget_pin_sand
            StringDecoder.decode("") -> R.drawable.widget_pin_sand
            StringDecoder.decode("") -> R.drawable.widget_pin_wind
            StringDecoder.decode("") -> R.drawable.widget_pin_hail
            StringDecoder.decode("") -> R.drawable.widget_pin_cloudy
            StringDecoder.decode("") -> R.drawable.widget_pin_partly_cloudy
            StringDecoder.decode("") -> R.drawable.widget_pin_partly_cloudy
            StringDecoder.decode("") -> R.drawable.widget_pin_partly_cloudy
            StringDecoder.decode("") -> R.drawable.widget_pin_clear
            StringDecoder.decode("") -> R.drawable.widget_pin_clear
            StringDecoder.decode("") -> R.drawable.widget_pin_clear
            else -> R.drawable.widget_pin_unkonw
        }
    }
}
