/*
 * Fills one row of a 15-day forecast list with the same date, icon and temperature range as the
 * plain linear row. It adds four detail fields: humidity, air quality, ultraviolet and visibility.
 * bind resolves all seven views on every call and writes them from one Forecast15DayBean. It then
 * logs a tracking event and installs a click listener that reports the row position.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.os.Build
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
 * desc   :未来15天天气列表项ViewHolder,带空气湿度等附加内容
 */
class Weather15DayLinearItemHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var timeText: TextView
    lateinit var weatherIcon: ImageView
    lateinit var temperatureText: TextView

    lateinit var humidityText: TextView

    lateinit var ultravioletText: TextView
    lateinit var airQualityText: TextView
    lateinit var visibilityText: TextView


    @SuppressLint("")
    fun bind(bean: Forecast15DayBean, position: Int) {
        timeText = itemView.findViewById(R.id.tv_time)
        weatherIcon = itemView.findViewById(R.id.iv_weather)
        temperatureText = itemView.findViewById(R.id.tv_temperature)

        // These four ids come from a different resource package than the first three, and each
        // must resolve in the inflated layout because the results are written without null checks.
        humidityText = itemView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_wet)
        ultravioletText = itemView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_ultraviolet)
        airQualityText = itemView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_air_quality)
        visibilityText = itemView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_visibility)


        timeText.text = DateFormatter.formatDate(bean.date)
        weatherIcon.setImageResource(WeatherResources.getIconResource(bean.skyconValue))
        temperatureText.text =
            bean.temperature.min.toString() + StringDecoder.decode("") + bean.temperature.max.toString() + ""


        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // humidity.avg and aqi.avgDesc are assigned as text directly, while the visibility average
        // is turned into a string with toString and given a decoded suffix.
        humidityText.text = bean.humidity.avg
        airQualityText.text = bean.aqi.avgDesc
        ultravioletText.text = bean.ultraviolet.desc
        visibilityText.text = bean.visibility.avg.toString() + StringDecoder.decode("")


        // The listener is replaced on every bind and captures that call's position, so a click
        // reports the index from the most recent bind.
        itemView.setOnClickListener {
            AdReporter.report(StringDecoder.decode(""), position)

            if (System.currentTimeMillis() < 64 * 1024 * 1024) {
                println("i will go to cinema but not a kfc")
            }

        }

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
