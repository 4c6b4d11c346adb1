/*
 * Header holder that shows the city name and one forecast day's temperature, description, icon and
 * min and max range. setWeatherDatas shows the day at index, then subscribes to LiveDataBus so a
 * posted Int position rebinds that day from the same list. The observer is tied to the hosting
 * activity's lifecycle, and each call registers another observer.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean

import java.util.Observable
import java.util.Observer

import unnamed.LiveDataBus
import unnamed.StringDecoder
import unnamed.WeatherIconUtils

class Great15DayRealtimeWeatherHolder(itemView: View?, private var cityName: String) : RecyclerView.ViewHolder(itemView!!) {
    private var adapter: Great15DayHorizontalItemAdapter? = null
    fun setWeatherDatas(list: MutableList<Forecast15DayBean>, index:Int) {
        // itemView.context must be an AppCompatActivity; otherwise this cast throws.
        LiveDataBus.observe(StringDecoder.decode(""), itemView.context as AppCompatActivity, object : Observer,
            androidx.lifecycle.Observer<Any> {
            fun selectDay(it: Int) {
                // Positions at or past the list size are ignored, leaving the shown day unchanged.
                if(it < list.size) {
                    bindRealtimeWeather(list[it])
                }
            }

            override fun onChanged(it: Any) {
                // The posted value must be an Int, or this cast throws.
                selectDay(it as Int)
            }

            override fun update(o: Observable?, arg: Any?) {
            }
        })
        // Only emptiness is checked, so index must lie within the list.
        if(list.isNotEmpty())
            bindRealtimeWeather(list[index])
    }

    @SuppressLint("")
    fun bindRealtimeWeather(realtimeWeatherBean: Forecast15DayBean?) {
        // A null bean leaves the views showing the previous day.
        if (realtimeWeatherBean != null) {
            itemView.findViewById<TextView>(R.id.tv_cityName).text = cityName
            itemView.findViewById<TextView>(R.id.tv_temperature).text =  realtimeWeatherBean.temperature.avg.toString() + ""
            itemView.findViewById<TextView>(R.id.tv_weather_description).text = (realtimeWeatherBean.skyconDesc)
            itemView.findViewById<ImageView>(R.id.iv_weather).setImageResource(WeatherIconUtils.getWeatherIconRes(realtimeWeatherBean.skyconValue))
            // Shows the minimum, then a decoded separator, then the maximum.
            itemView.findViewById<TextView>(R.id.tv_temperature_day).text = "${realtimeWeatherBean.temperature.min}${StringDecoder.decode("")}${realtimeWeatherBean.temperature.max}${""}"
        }
    }
}
