/*
 * Shows the detail values for one day of a forecast list: sunrise, sunset, humidity, wind, UV,
 * pressure and visibility. setWeatherDatas binds the day at currentPos immediately. It also
 * subscribes to an int event tied to the hosting activity, and each later event value is used as
 * an index into the same list to rebind the views.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean

import java.util.Observable

import unnamed.EventBusUtils
import unnamed.StringDecoder

/**
 * The view must be non-null, and its context must be an AppCompatActivity for the event
 * subscription.
 */
class GreatRealtimeWeatherIndexHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    fun setWeatherDatas(datas: List<Forecast15DayBean>, currentPos: Int) {
        EventBusUtils.observeIntEvent(
        StringDecoder.decode(""),
            itemView.context as AppCompatActivity,
            object : Observer<Int>, java.util.Observer {
                override fun onChanged(index: Int) {
                    onIndexChanged(index)
                }

                fun onIndexChanged(realTimeBean: Int) {
                    // Event values at or past the list size are ignored; with 15 days, a value of
                    // 15 is dropped, while 3 rebinds the fourth day.
                    if (realTimeBean < datas.size) {
                        bindIndexes(datas.get(realTimeBean))
                    }
                }

                override fun update(o: Observable?, arg: Any?) {

                }
            }
        )
        // An empty list skips the first bind; otherwise currentPos must be a valid index.
        if (!datas.isEmpty()) {
            bindIndexes(datas.get(currentPos))
        }
    }

    @SuppressLint("")
    fun bindIndexes(forecast15DayBean: Forecast15DayBean?) {
        if (forecast15DayBean != null) {
            itemView.findViewById<TextView>(R.id.tv_sunrise).text = forecast15DayBean.sunriseTime
            itemView.findViewById<TextView>(R.id.tv_sunset).text = forecast15DayBean.sunsetTime
            itemView.findViewById<TextView>(R.id.tv_wet).text = forecast15DayBean.humidity.avg
            itemView.findViewById<TextView>(R.id.tv_wind_speed).text = forecast15DayBean.windDirection.avgDirection
            itemView.findViewById<TextView>(R.id.tv_avgSpeed).text = forecast15DayBean.windSpeed.avgSpeed
            itemView.findViewById<TextView>(R.id.tv_ultraviolet).text = forecast15DayBean.ultraviolet.desc
            itemView.findViewById<TextView>(R.id.tv_pressure).text = forecast15DayBean.pressure.avg
            // Visibility text is the day's average followed by a decoded suffix.
            itemView.findViewById<TextView>(R.id.tv_visibility).text = "${forecast15DayBean.visibility.avg}${StringDecoder.decode("")}"
        }
    }

}
