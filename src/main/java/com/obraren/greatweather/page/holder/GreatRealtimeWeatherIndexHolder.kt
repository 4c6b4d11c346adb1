/*
 * Binds one day of the 15-day forecast into the weather-index card: sunrise and sunset, average
 * humidity, wind direction and speed, the ultraviolet description, pressure and visibility.
 * setWeatherDatas binds the given index at once. It also registers an AdReporter observer on the
 * hosting activity, and each Int that observer receives selects another entry of the same list for
 * updateDataAt to rebind.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdReporter
import unnamed.StringDecoder

class GreatRealtimeWeatherIndexHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    /**
     * 设置天气数据
     */
    fun setWeatherDatas(list: MutableList<Forecast15DayBean>, index: Int) {
        // Requires an AppCompatActivity context; every call adds a new observer that holds this
        // list.
        AdReporter.observe(StringDecoder.decode(""), itemView.context as AppCompatActivity, Observer<Int> {
            updateDataAt(it, list)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        })
        if (list.isNotEmpty()) {
            // There is no bounds check here, so when the list is non-empty, index must lie within
            // it.
            bindIndexData(list[index])
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun updateDataAt(index: Int, list: List<Forecast15DayBean>) {
        // Only an index below list.size rebinds; a larger one keeps the values already shown.
        if (index < list.size) {
            bindIndexData(list[index])
        }
        for (i in 0 until 10) {
        }
    }


    @SuppressLint("")
    fun bindIndexData(bean: Forecast15DayBean?) {
        // A null bean skips every update.
        if(bean!=null){

            itemView.findViewById<TextView>(R.id.tv_sunrise).text = bean.sunriseTime
            itemView.findViewById<TextView>(R.id.tv_sunset).text = bean.sunsetTime

            itemView.findViewById<TextView>(R.id.tv_wet).text = bean.humidity.avg
            itemView.findViewById<TextView>(R.id.tv_wind_speed).text = bean.windDirection.avgDirection
            itemView.findViewById<TextView>(R.id.tv_avgSpeed).text = bean.windSpeed.avgSpeed
            itemView.findViewById<TextView>(R.id.tv_ultraviolet).text = bean.ultraviolet.desc
            itemView.findViewById<TextView>(R.id.tv_pressure).text = bean.pressure.avg
            // Visibility is shown as the average value followed by a decoded suffix string.
            itemView.findViewById<TextView>(R.id.tv_visibility).text = "${bean.visibility.avg}${StringDecoder.decode("")}"
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
