/*
 * Fills an air-quality row from an AirQualityBean: the suggested-measures text goes into
 * tv_content and the AQI value into the AirQualityView.
 */
package com.obraren.greatweather.page.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.greatweather.page.view.AirQualityView
import com.obraren.weather.model.bean.AirQualityBean

class GreatAirQualityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定数据的方法
     */
    fun bindAirQuality(bean: AirQualityBean?) {
        // A null bean leaves both views untouched.
        if (bean != null) {
            itemView.findViewById<TextView>(R.id.tv_content).text = bean.aqiSuggestMeasures
            val airQualityView = itemView.findViewById<AirQualityView>(R.id.air_quality_view)
            airQualityView.setAirAqi(bean.aqi)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
