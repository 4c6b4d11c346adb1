/*
 * Binds an AirQualityBean to the second air-quality row. The AQI drives a level label, an icon,
 * and the progress of a seek bar. The More text dispatches a fixed action when tapped.
 */
package com.obraren.windweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.weather.model.bean.AirQualityBean
import com.obraren.windweather.page.view.CustomSeekBar

import unnamed.ActionDispatcher
import unnamed.AqiIconUtils
import unnamed.AqiTextUtils

class GreatAirQualityV2Holder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bindAirQuality(airQualityBean: AirQualityBean?) {
        // A null bean changes nothing, including any click listener already set.
        if (airQualityBean != null) {
            // The 400 maximum is set before progress, so the AQI below is measured against that
            // range; for example, AQI 100 is a quarter of it.
            itemView.findViewById<CustomSeekBar>(R.id.seekbar).max = 400
            itemView.findViewById<TextView>(R.id.tv_description).text = airQualityBean.aqiSuggestMeasures
            itemView.findViewById<TextView>(R.id.tv_title_text_right).text =
                AqiTextUtils.getLevelText(airQualityBean.aqi)
            itemView.findViewById<CustomSeekBar>(R.id.seekbar).progress = airQualityBean.aqi
            itemView.findViewById<ImageView>(R.id.iv_airQuality)
                .setImageResource(AqiIconUtils.getIconRes(airQualityBean.aqi, true))
            itemView.findViewById<TextView>(R.id.tv_More).setOnClickListener {
                ActionDispatcher.dispatch(185)
            }
        }
    }
}
