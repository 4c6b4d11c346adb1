/*
 * Shows one hourly slot of a 24-hour forecast. The constructor resolves the three views once
 * through initViews, and bind fills them from a Forecast24HourBean. A slot whose formatted day
 * equals the current date string gets a decoded label in place of its day label, with bold
 * temperature and time. Every other slot is reset to normal weight, so a recycled row doesn't keep
 * bold text from an earlier bind. Clicking a row logs a tracking event.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.model.bean.Forecast24HourBean
import com.youbale.stepcounter.R
import unnamed.DateFormatter
import unnamed.DateUtils
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResources

/**
 * A null view passed in throws at once through the !! before the superclass constructor runs.
 */
class Weather24HourItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var temperatureText: TextView? = null
    var weatherIcon: ImageView? = null
    var timeText: TextView? = null

    /**
     * Runs before any bind, so the nullable view fields are set by the time bind dereferences them
     * with !!.
     */
    init {
        initViews()
    }

    @SuppressLint("")
    fun bind(bean: Forecast24HourBean) {
        temperatureText!!.text = bean.temperature.value.toString()
        val iconRes = WeatherResources.getIconResource(bean.skyconValue.skyconValue)
        weatherIcon!!.setImageResource(iconRes)
        // The result of formatDay is compared with DateUtils' current date string here and again
        // below, so both must use the same format for the current slot to be recognised.
        timeText!!.text = if (DateFormatter.formatDay(bean.date) == DateUtils.getCurrentDateString()) {
            StringDecoder.decode("")
        } else {
            DateFormatter.formatDayLabel(bean.date)
        }
        if (DateFormatter.formatDay(bean.date) == DateUtils.getCurrentDateString()) {
            temperatureText!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            timeText!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            temperatureText!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            timeText!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }


        // The listener is set again on every bind, replacing the one from the row's previous item.
        itemView.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun initViews() {
        val container = itemView.findViewById<LinearLayout>(R.id.ll_container)

        weatherIcon = itemView.findViewById(R.id.iv_weather)
        timeText = itemView.findViewById(R.id.tv_time)
        temperatureText = itemView.findViewById(R.id.tv_temperature)

    }
}
