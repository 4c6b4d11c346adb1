/*
 * Lists fifteen-day beans so that each row is drawn against the overall maximum and minimum
 * average and against its neighbours. Clicking a row makes it the only selected bean, redraws the
 * list and posts the row's index on the event bus. setData computes the range, preselects index 1,
 * then redraws.
 */
package com.obraren.windweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AppEventBus
import unnamed.StringDecoder

class GreatWeather15DaysAdapter : RecyclerView.Adapter<Great15DayItemHolder>() {

    private var maxTemperature = 0
    private var minTemperature = 0
    private var itemCount = 0
    private var forecasts: List<Forecast15DayBean> = mutableListOf()
    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Great15DayItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return Great15DayItemHolder(inflater.inflate(R.layout.great_weather_15day_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: Great15DayItemHolder, position: Int) {
        // Neighbours are null at the ends. With 15 items, row 0 gets no previous item and item 1
        // as its next; row 14 gets item 13 as its previous and no next.
        holder.bind(
            maxTemperature,
            minTemperature,
            if (position > 0) {
                forecasts[position - 1]
            } else {
                null
            },
            forecasts[position],
            if (position < itemCount - 1) {
                forecasts[position + 1]
            } else {
                null
            }
        )
        // The listener is replaced on every bind, so it captures the position from the latest
        // bind.
        holder.itemView.setOnClickListener {
            // Clearing every flag first leaves the clicked item as the only one selected.
            forecasts.forEach {
                it.setSelect(false)
            }
            forecasts[position].setSelect(true)
            notifyDataSetChanged()
            // Posts the clicked index so that bus observers can follow the selection.
            AppEventBus.post(StringDecoder.decode(""), position)
        }
    }

    fun setData(forecast15DayBean: List<Forecast15DayBean>) {
        forecasts = forecast15DayBean
        itemCount = forecast15DayBean.size
        // Seeds of -99 and 99 mean that averages 20, 25 and 18 give max 25 and min 18.
        maxTemperature = -99
        minTemperature = 99
        // getOrNull makes a list with fewer than two items preselect nothing; this line only sets
        // item 1 and clears no other flags.
        forecasts.getOrNull(1)?.setSelect(true)
        forecast15DayBean.forEach {
            val temperatureAvg = it.temperature.avg
            if (temperatureAvg > maxTemperature) {
                maxTemperature = temperatureAvg
            }
            if (temperatureAvg < minTemperature) {
                minTemperature = temperatureAvg
            }
        }
        notifyDataSetChanged()
    }
}
