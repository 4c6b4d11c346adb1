/*
 * Feeds 24-hour forecast beans to horizontal item holders, and setData swaps the list and redraws
 * every row.
 */
package com.obraren.greatweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

class GreatWeather24HourHorizontalAdapter : RecyclerView.Adapter<Weather24HourItemHorizontalHolder>() {
    private var forecasts: List<Forecast24HourBean> = ArrayList()

    override fun getItemCount() = forecasts.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): Weather24HourItemHorizontalHolder {
        val binding = GreatWeather24hourItemHorizontalLayoutBinding.inflate(LayoutInflater.from(group.context), group, false)
        // The holder receives the item count as it stands when the holder is created, and a
        // recycled holder keeps that value after later setData calls.
        return Weather24HourItemHorizontalHolder(binding, forecasts.size)
    }

    override fun onBindViewHolder(holder: Weather24HourItemHorizontalHolder, position: Int) {
        holder.bind(forecasts[position])
    }

    fun setData(forecast24HourWeathers: List<Forecast24HourBean>) {
        // The caller's list is kept by reference, not copied.
        forecasts = forecast24HourWeathers
        notifyDataSetChanged()
    }
}
