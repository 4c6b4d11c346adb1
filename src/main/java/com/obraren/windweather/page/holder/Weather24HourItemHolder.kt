/*
 * Shows one hour of a 24-hour forecast as a temperature value, a sky icon and a time label. The
 * first adapter position gets a fixed label from StringDecoder and bold text. Views are looked up
 * once in the init block, so bind only writes to them. The nullable fields are dereferenced with
 * !!, which throws if a lookup found nothing. Clicking the row sends a tracking event and records
 * the click with the Sensors Data helper.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.model.bean.Forecast24HourBean
import unnamed.DateFormatHelper
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.WeatherIconHelper

/**
 * A null itemView fails here with NullPointerException before any view lookup runs.
 */
class Weather24HourItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    private var iconView: ImageView? = null
    private var timeView: TextView? = null
    private var temperatureView: TextView? = null
    private var containerLayout: LinearLayout? = null

    init {
        initViews()
    }

    private fun initViews() {
        containerLayout = itemView.findViewById(R.id.ll_container)
        iconView = itemView.findViewById(R.id.iv_weather)
        timeView = itemView.findViewById(R.id.tv_time)
        temperatureView = itemView.findViewById(R.id.tv_temperature)
    }

    @SuppressLint("")
    fun bind(bean: Forecast24HourBean) {
        temperatureView!!.text = "${bean.temperature.value}"
        // The icon key is nested, so the skyconValue object on the bean supplies its own
        // skyconValue to the icon helper.
        val iconResId = WeatherIconHelper.getSkyconIcon(bean.skyconValue.skyconValue)
        iconView!!.setImageResource(iconResId)
        // adapterPosition is read at bind time. If it is NO_POSITION (-1), it falls into the
        // non-first branch and shows a formatted hour.
        val adapterPosition = adapterPosition
        timeView!!.text =
                if (0 == adapterPosition) StringDecoder.decode("") else DateFormatHelper.formatHour(bean.date)
        // Both branches set a typeface, because a recycled holder that was bold at position 0 must
        // be reset to normal when it is reused for another position.
        if (0 == adapterPosition) {
            temperatureView!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            timeView!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            temperatureView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            timeView!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        itemView.setOnClickListener { view ->
            StatisticsTracker.track (
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
