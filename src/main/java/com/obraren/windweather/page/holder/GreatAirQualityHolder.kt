/*
 * Fills an air-quality row from an AirQualityBean: the suggested-measures text goes into a text
 * view, and the AQI value goes to an AirQualityView.
 */
package com.obraren.windweather.page.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.weather.model.bean.AirQualityBean
import com.obraren.windweather.page.view.AirQualityView

class GreatAirQualityHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bindAirQuality(airQualityBean: AirQualityBean?) {
        // A null bean leaves the row's views as they were.
        if (airQualityBean != null) {
            itemView.findViewById<TextView>(R.id.tv_content).text = airQualityBean.aqiSuggestMeasures
            itemView.findViewById<AirQualityView>(R.id.air_quality_view).setAirAqi(airQualityBean.aqi)
        }
    }
}
