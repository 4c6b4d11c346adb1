/*
 * Fills a detailed 15-day forecast row with the same date, sky icon and min–max temperature as the
 * linear row, plus humidity, UV, air quality and visibility text. It then sets a click that opens
 * the forecast at this position. All seven lateinit views are assigned only inside bind, so none
 * of them can be read before bind has run once. The view ids come from several different R
 * classes, so the inflated layout must contain a view for each of those ids.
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

internal class Weather15DayLinearItemHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var timeView: TextView
    private lateinit var iconView: ImageView
    private lateinit var temperatureView: TextView
    private lateinit var humidityView: TextView
    private lateinit var ultravioletView: TextView
    private lateinit var airQualityView: TextView
    private lateinit var visibilityView: TextView

    @SuppressLint("")
    fun bind(bean: Forecast15DayBean, position: Int) {

        timeView = itemView.findViewById(R.id.tv_time)
        iconView = itemView.findViewById(R.id.iv_weather)
        temperatureView = itemView.findViewById(R.id.tv_temperature)
        // These four ids come from R classes other than the one used for time, icon and
        // temperature, so they must still resolve within this same item layout.
        humidityView = itemView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_wet)
        ultravioletView = itemView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_ultraviolet)
        airQualityView = itemView.findViewById(com.lorvaria.notification.R.id.tv_air_quality)
        visibilityView = itemView.findViewById(com.lorvaria.notification.R.id.tv_visibility)

        timeView.text = DateFormatHelper.formatDay(bean.date)
        iconView.setImageResource(WeatherIconHelper.getSkyconIcon(bean.skyconValue))
        temperatureView.text = "${bean.temperature.min}${StringDecoder.decode("")}${bean.temperature.max}"
        StatisticsTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))

        // Humidity, air quality and UV are assigned exactly as the bean holds them, with no
        // formatting or unit added here.
        humidityView.text = bean.humidity.avg

        airQualityView.text = bean.aqi.avgDesc

        ultravioletView.text = bean.ultraviolet.desc

        // Visibility is the average followed by StringDecoder text, so an average of 10 is shown
        // as 10 followed by that text.
        visibilityView.text = "${bean.visibility.avg}${StringDecoder.decode("")}"

        // The click uses the position passed to bind, not adapterPosition, so it reflects the
        // index from the last bind.
        itemView.setOnClickListener { view ->
            ForecastNavigator.open(StringDecoder.decode(""), position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
