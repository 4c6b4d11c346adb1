/*
 * Fills one row of a 15-day forecast list from a single Forecast15DayBean. bind looks up the row's
 * three views, then writes the formatted date, the sky-condition icon and a min-to-max temperature
 * string. It also logs a tracking event on every bind and installs a click listener that reports
 * the row's position through AdReporter.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.model.bean.Forecast15DayBean
import com.youbale.stepcounter.R
import unnamed.AdReporter
import unnamed.DateFormatter
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResources

/**
 * desc   :
 * 15天天气布局
 */

class Weather15DayLinearItemHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var timeText: TextView
    lateinit var weatherIcon: ImageView
    lateinit var temperatureText: TextView

    @SuppressLint("")
    fun bind(bean: Forecast15DayBean, position: Int) {
        // Views are found again on every bind, so the lateinit fields can only be read after the
        // first bind call.
        timeText = itemView.findViewById(R.id.tv_time)
        weatherIcon = itemView.findViewById(R.id.iv_weather)
        temperatureText = itemView.findViewById(R.id.tv_temperature)
        timeText.text = DateFormatter.formatDate(bean.date)
        weatherIcon.setImageResource(WeatherResources.getIconResource(bean.skyconValue))
        // The minimum comes first, then a decoded separator, then the maximum; nothing here checks
        // that min is below max.
        temperatureText.text =
            bean.temperature.min.toString() + StringDecoder.decode("") + bean.temperature.max.toString() + ""


        // This fires on every bind, including rebinds while scrolling, not only once per item.
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        itemView.setOnClickListener {
            // position is the value captured by the latest bind, so a row that moves without being
            // rebound reports its old index.
            AdReporter.report(StringDecoder.decode(""), position)
            for (i in 0 until 10) {

            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
