/*
 * Binds a second air-quality layout: the suggestion text, a level label from AqiLevelFormatter, an
 * AQI icon from WeatherIconHelper, and a seek bar showing the AQI on a 0 to 400 scale. Its "more"
 * link sends clicks to the static onMoreClick, which records each click with ClickTracker and the
 * Sensors Data SDK.
 */
package com.obraren.greatweather.page.holder

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.obraren.weather.model.bean.AirQualityBean
import com.obraren.weather.view.CustomSeekBar
import unnamed.AqiLevelFormatter
import unnamed.ClickTracker
import unnamed.WeatherIconHelper

class GreatAirQualityV2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定数据的方法
     */
    fun bindAirQuality(bean: AirQualityBean?) {
        if (bean != null) {
            // The range is set first and progress after it; with an AQI of 100 the bar stands at
            // 100 of 400, a quarter of the way.
            itemView.findViewById<CustomSeekBar>(R.id.seekbar).max = 400

            itemView.findViewById<TextView>(R.id.tv_description).text = bean.aqiSuggestMeasures
            itemView.findViewById<TextView>(R.id.tv_title_text_right).text = AqiLevelFormatter.format(bean.aqi)
            itemView.findViewById<CustomSeekBar>(R.id.seekbar).progress = bean.aqi
            itemView.findViewById<ImageView>(R.id.iv_airQuality).setImageResource(WeatherIconHelper.getAqiIconResource(bean.aqi, true))
            // Each bind replaces the previous listener, so rebinding the holder never stacks click
            // handlers.
            itemView.findViewById<TextView>(R.id.tv_More).setOnClickListener { onMoreClick(it) }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        fun onMoreClick(view: View?) {
            // Records the click under event id 210, then forwards the view to the Sensors Data
            // auto-track helper.
            ClickTracker.track(210)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }
}
