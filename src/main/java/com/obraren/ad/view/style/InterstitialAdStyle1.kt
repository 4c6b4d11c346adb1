/*
 * Renders an interstitial native ad in the adstyle_interstitial1 layout. Each view the base render
 * asks for (title, description, ad tag, close button, click area, button text and banner) maps to
 * an id in that layout, and no countdown view is given. The banner is drawn by an
 * AdvancedBannerRender built in initBannerRender. Once the base class has the ad data, the current
 * city's weather is fetched, and a weather icon and a temperature line are written into the same
 * container. Every lookup goes through mAdContainer, so it must already hold this layout.
 */
package com.obraren.ad.view.style

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.xm.ark.adcore.ad.data.result.NativeAd
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender
import com.xm.ark.adcore.ad.view.style.BaseInteractionRender
import com.obraren.weather.R
import com.obraren.weather.model.bean.WeatherPageDataBean
import com.obraren.weather.viewmodel.AppCityWeatherViewModel

import unnamed.AppState
import unnamed.CityLocationHelper
import unnamed.WeatherIconHelper

class InterstitialAdStyle1 protected constructor() :
    BaseInteractionRender(null,null) {


    override fun getAdContainerLayout(): Int {
        return R.layout.adstyle_interstitial1
    }

    override fun getAdTitleTV(): TextView {
        return mAdContainer.findViewById(R.id.tvTitle)
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.ivAdtag)
    }

    override fun getDesTV(): TextView {
        return mAdContainer.findViewById(R.id.tvDesc)
    }

    override fun getCountdownTV(): TextView? {
        return null
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.ivAdClose)
    }

    override fun getBannerContainer(): ViewGroup {
        return mAdContainer.findViewById(R.id.advanced_view_container)
    }

    override fun getBannerIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_banner)
    }

    override fun initBannerRender() {
        // Builds the render on the view from getBannerContainer and registers it with the base
        // class.
        val render = AdvancedBannerRender(bannerContainer)
        render.setImageStyle(1)
        render.setVideoMode(0)
        setBannerRender(render)
    }

    override fun getClickView(): View {
        return mAdContainer.findViewById(R.id.ll_click_ad_btn)
    }

    override fun getBtnTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_click_ad_btn)
    }

    @SuppressLint("")
    override fun setNativeDate(nativeDate: NativeAd<*>?) {
        // The base class handles the ad data before any weather view is touched.
        super.setNativeDate(nativeDate)
        try {
            // The city code keys both the weather fetch and the cityFlags lookup for the icon.
            val adCode = CityLocationHelper.getCityCode()
            AppCityWeatherViewModel().fetchPage(adCode) { weatherBaseData: WeatherPageDataBean? ->
                weatherBaseData?.apply {
                    // A view missing from the layout is skipped, and a city with no cityFlags
                    // entry counts as false.
                    mAdContainer.findViewById<ImageView>(R.id.iv_weather_icon)?.apply {
                        setImageResource(
                            WeatherIconHelper.getIconRes(
                                realTimeWeather.skyconType,
                                AppState.cityFlags[adCode] == true
                            )
                        )
                    }
                    // Shows the sky text and the min/max of forecast entry 1, such as 'Cloudy
                    // 12/20°'.
                    mAdContainer.findViewById<TextView>(R.id.tv_weather)?.apply {
                        text =
                            "${realTimeWeather.skycon} ${forecast15DayWeathers[1].temperature.min}/${forecast15DayWeathers[1].temperature.max}°"
                    }
                }
                null
            }
        } catch (e: Exception) {
            // Exceptions thrown while starting the fetch are printed and do not leave
            // setNativeDate.
            e.printStackTrace()
        }
    }
}
