/*
 * Draws the next 24 hours' chance of rain as a horizontal list of bars, one item per
 * Forecast24HourBean. bindForecast24 refills the shared hours list in place and tells the inner
 * adapter to redraw. The adapter reads that list by position for each bar.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.Forecast24HourWeatherBean

/**
 * The chance of rain of the next 24 hours, one bar an hour.
 */
open class RainProbabilityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val hours = mutableListOf<Forecast24HourBean>()
    var cityCode: String = ""
    var cityName: String = ""

    private val hoursAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.holder_rain_probability_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val hour = hours[position]
            // An hour with no precipitation block counts as 0, so it shows "0%" and a bar of zero
            // height.
            val probability = hour.precipitation?.probability ?: 0
            holder.itemView.findViewById<TextView>(R.id.tv_probability).text = "$probability%"
            // With the "yyyy-MM-dd HH:mm" form, the last five characters are "HH:mm". A shorter
            // string is kept whole, and a null date shows empty.
            holder.itemView.findViewById<TextView>(R.id.tv_hour).text = hour.date?.takeLast(5) ?: ""
            val bar = holder.itemView.findViewById<View>(R.id.view_bar)
            bar.layoutParams = bar.layoutParams.apply {
                // The bar grows 0.6 dp per percentage point. For example, 50% at density 3 gives
                // 50 × 0.6 × 3 = 90 px, and 100% reaches 60 dp.
                height = (probability * 0.6f * holder.itemView.resources.displayMetrics.density).toInt()
            }
        }

        override fun getItemCount(): Int = hours.size
    }

    init {
        itemView.findViewById<RecyclerView>(R.id.content_recycler_view).apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
            adapter = hoursAdapter
        }
    }

    fun bindData(cityCode: String, cityName: String) {
        this.cityCode = cityCode
        this.cityName = cityName
    }

    fun bindForecast24(forecast: Forecast24HourWeatherBean?) {
        hours.clear()
        // A null forecast or a null hour list leaves the bars empty rather than keeping the old
        // ones.
        forecast?.forecast24HourWeathers?.let { hours.addAll(it) }
        hoursAdapter.notifyDataSetChanged()
    }
}

/**
 * The chance-of-rain card of one channel.
 */
class RainProbabilitySeeNowWeatherHolder(itemView: View) : RainProbabilityHolder(itemView)
