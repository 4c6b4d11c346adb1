/*
 * Binds one day of a 15-day forecast into a realtime weather card: the city name, average
 * temperature, sky description, icon and the min-to-max range. setWeatherDatas binds the entry at
 * the given index right away. It also registers an Observer<Int> through AdReporter, tied to the
 * hosting activity. Each Int the observer receives is used as a new index into the same list and
 * passed to updateDataAt, which rebinds through bindWeatherData.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdReporter
import unnamed.StringDecoder
import unnamed.WeatherResources

class Great15DayRealtimeWeatherHolder(itemView: View?, @JvmField var cityName: String) : RecyclerView.ViewHolder(itemView!!) {

    /**
     * 设置天气数据
     */
    fun setWeatherDatas(list: MutableList<Forecast15DayBean>, index: Int) {
        // The cast requires the item view's context to be an AppCompatActivity, or it throws
        // ClassCastException; each call registers a new observer that captures this list.
        AdReporter.observe(StringDecoder.decode(""), itemView.context as AppCompatActivity, Observer<Int> {
            updateDataAt(it, list)
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        })
        if (list.isNotEmpty()) {
            // Not bounds-checked here: when the list is non-empty, index must lie in 0 until
            // list.size.
            bindWeatherData(list[index])
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun updateDataAt(index: Int, list: List<Forecast15DayBean>) {
        // An index at or past the end of the list is ignored, and the previous binding stays on
        // screen.
        if (index < list.size) {
            bindWeatherData(list[index])
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }


    @SuppressLint("")
    fun bindWeatherData(bean: Forecast15DayBean?) {
        // A null bean leaves every view as it was.
        if(bean!=null){
            itemView.findViewById<TextView>(R.id.tv_cityName).text = cityName
            itemView.findViewById<TextView>(R.id.tv_temperature).text = "${bean.temperature.avg}"
            itemView.findViewById<TextView>(R.id.tv_weather_description).text = bean.skyconDesc
            itemView.findViewById<ImageView>(R.id.iv_weather).setImageResource(WeatherResources.getFakeIconResource(bean.skyconValue))
            // Shows min, then a decoded separator, then max; with min 12 and max 20 the text is
            // "12", the separator, then "20".
            itemView.findViewById<TextView>(R.id.tv_temperature_day).text = "${bean.temperature.min}${StringDecoder.decode("")}${bean.temperature.max}"
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
