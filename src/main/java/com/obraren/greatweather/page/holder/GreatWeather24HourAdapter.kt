/*
 * Shows an hourly forecast list with one row per entry, each bound only to its own bean. setData
 * replaces the list, records its size as the item count, scans the values for a maximum and
 * minimum, and then redraws every row.
 */
package com.obraren.greatweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast24HourBean

class GreatWeather24HourAdapter : RecyclerView.Adapter<Weather24HourItemHolder>() {

    private var maxTemperature = 0
    private var minTemperature = 0
    /**
     * Item count is kept apart from the list and set only in setData, so it always matches the
     * size of the list passed in last.
     */
    private var itemCount = 0
    private var forecasts: List<Forecast24HourBean> = mutableListOf()
    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Weather24HourItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return Weather24HourItemHolder(inflater.inflate(R.layout.great_weather_24hour_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: Weather24HourItemHolder, position: Int) {
        holder.bind(forecasts[position])
    }

    fun setData(forecast24HourWeathers: List<Forecast24HourBean>) {
        forecasts = forecast24HourWeathers
        itemCount = forecast24HourWeathers.size
        // The scan starts at 0 and 99, so values 5, 12 and 8 give max 12 and min 5, and an empty
        // list leaves 0 and 99.
        maxTemperature = 0
        minTemperature = 99
        forecasts.forEach {
            val temperatureAvg = it.temperature.value
            if (temperatureAvg > maxTemperature) {
                maxTemperature = temperatureAvg
            }
            if (temperatureAvg < minTemperature) {
                minTemperature = temperatureAvg
            }
        }
        // Redraws all rows, because the whole list reference may have changed.
        notifyDataSetChanged()
    }
}
