/*
 * Binds one column of the 15-day chart. It sets the date and a background for the selected day,
 * then passes the day's average and its neighbours' averages to FifTemperatureView2 to draw. Child
 * views are looked up again on every bind.
 */
package com.obraren.windweather.page.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.windweather.page.view.FifTemperatureView2

import unnamed.DateTextUtils
import unnamed.StringDecoder

/**
 * A null itemView throws here.
 */
class Great15DayItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    private var dayText: TextView? = null
    private var temperatureView: FifTemperatureView2? = null

    fun bind(
        todayTemperatureAverage: Int,
        tomorrowAverage: Int,
        todayBean: Forecast15DayBean?,
        bean: Forecast15DayBean,
        tomorrowBean: Forecast15DayBean?
    ) {
        temperatureView = itemView.findViewById(R.id.fit_temperature_line_view)
        dayText = itemView.findViewById(com.lorvaria.notification.R.id.tv_day)
        dayText?.text = DateTextUtils.formatDate(bean.date)
        if (bean.isSelect) {
            itemView.setBackgroundResource(R.drawable.g_bg_item_15days)
        } else {
            // Clears the background a recycled selected holder would otherwise keep.
            itemView.setBackgroundResource(0)
        }
        // 888 is passed when there is no neighbouring day
        temperatureView?.setTemperatureData(
            StringDecoder.decode("EQJ1D3R1AA=="),
            todayTemperatureAverage,
            tomorrowAverage,
            todayBean?.temperature?.avg ?: 888,
            bean.temperature.avg,
            tomorrowBean?.temperature?.avg ?: 888,
            adapterPosition,
            bean.isSelect,
            bean.skyconValue
        )
    }
}
