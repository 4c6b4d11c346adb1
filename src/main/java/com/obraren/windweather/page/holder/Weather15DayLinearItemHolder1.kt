/*
 * Binds one day of a 15-day forecast into a list row, showing a date label, a sky icon and a
 * min–max temperature string, and sets a click that opens the forecast at this row's position. The
 * three view fields are lateinit and are assigned only inside bind, so they cannot be read before
 * bind has run once.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.DateFormatHelper
import unnamed.ForecastNavigator
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.WeatherIconHelper

internal class Weather15DayLinearItemHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var timeView: TextView
    private lateinit var iconView: ImageView
    private lateinit var temperatureView: TextView

    @SuppressLint("")
    fun bind(bean: Forecast15DayBean, position: Int) {
        // The views are looked up again on every bind, so a recycled holder resolves them from its
        // current itemView each time.
        timeView = itemView.findViewById(R.id.tv_time)
        iconView = itemView.findViewById(R.id.iv_weather)
        temperatureView = itemView.findViewById(R.id.tv_temperature)

        timeView.text = DateFormatHelper.formatDay(bean.date)
        iconView.setImageResource(WeatherIconHelper.getSkyconIcon(bean.skyconValue))
        // The minimum comes first, then the StringDecoder text, then the maximum; for min 12 and
        // max 20 the label is 12, that text, then 20.
        temperatureView.text = "${bean.temperature.min}${StringDecoder.decode("")}${bean.temperature.max}"

        // This event is sent on every bind, so it fires each time the adapter binds or rebinds
        // this row, not only once.
        StatisticsTracker.track (
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))

        // The listener captures the position argument given to bind, and it is replaced on every
        // bind, so a click uses the index from the latest bind.
        itemView.setOnClickListener { view ->
            ForecastNavigator.open(StringDecoder.decode(""), position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
