/*
 * Shows the forecast keypoint text in a map card. On tap, it posts null on a WeatherEventHub
 * channel and then navigates through ARouter, passing the root area code and city code as string
 * extras.
 */
package com.obraren.windweather.page.holder

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.databinding.GreatWeatherMapHolderBinding
import com.obraren.weather.model.bean.Forecast24HourWeatherBean

import unnamed.StringDecoder
import unnamed.WeatherEventHub

class GreatWeatherMapHolder(private val layoutBinding: GreatWeatherMapHolderBinding) : RecyclerView.ViewHolder(layoutBinding.root) {

    /**
     * Each bind replaces the click listener, so a recycled holder navigates with the codes from
     * its latest bind.
     */
    fun bindData(bean: Forecast24HourWeatherBean, rootAreaCode: String, cityCode: String) {
        layoutBinding.descText.text = bean.forecastKeypoint
        layoutBinding.container.setOnClickListener {
            WeatherEventHub.instance().channel(StringDecoder.decode("")).postValue(null)
            ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), rootAreaCode).withString(StringDecoder.decode(""), cityCode).withString(StringDecoder.decode(""), "").navigation()
        }
    }
}
