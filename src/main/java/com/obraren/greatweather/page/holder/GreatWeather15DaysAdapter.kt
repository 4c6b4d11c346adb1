/*
 * Lists 15-day forecast rows, giving each row the overall temperature range and its neighbouring
 * days, and keeps one selected day. setData computes the range and pre-selects the second day. A
 * row tap moves the selection, redraws the list and posts the tapped index through AdReporter.
 */
package com.obraren.greatweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellevio.server.ctsanteda.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdReporter
import unnamed.StringDecoder

class GreatWeather15DaysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Forecast15DayBean> = mutableListOf()
    private var maxTemp = 0
    private var minTemp = 0
    /**
     * Cached in setData from items.size; later size changes to the list are not reflected until
     * setData runs again.
     */
    private var itemCount = 0

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return createItemHolder(group, i)
    }

    fun createItemHolder(group: ViewGroup, i: Int): Great15DayItemHolder {
        return Great15DayItemHolder(
            LayoutInflater.from(group.context).inflate(R.layout.zsmx, group, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        bindItem(holder as Great15DayItemHolder, i)
    }

    /**
     * Example: with 15 items, i = 0 gets null as its previous day and i = 14 gets null as its next
     * day.
     */
    fun bindItem(holder: Great15DayItemHolder, i: Int) {
        holder.bindData(
            maxTemp, minTemp, if (i > 0) items[i - 1] else null, items[i], if (i < itemCount - 1) items[i + 1] else null
        )
        holder.itemView.setOnClickListener {
            // Clearing every flag before setting the tapped one leaves exactly one day selected
            // after a tap.
            for (item in items) {
                item.isSelect = false
            }
            items[i].isSelect  = true
            notifyDataSetChanged()
            AdReporter.post(StringDecoder.decode(""), i)
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun setData(forecast15DayBean: List<Forecast15DayBean>) {
        items = forecast15DayBean

        itemCount = items.size
        // 取各天中的最高温以及最低温
        maxTemp = -99
        minTemp = 99
        // Pre-selects the second day; getOrNull skips this for lists shorter than two.
        items.getOrNull(1)?.isSelect = true
        // Example: averages 20, 25 and 18 give maxTemp 25 and minTemp 18.
        items.forEach {
            val tempAvg = it.temperature.avg
            if (tempAvg > maxTemp) {
                maxTemp = tempAvg
            }
            if (tempAvg < minTemp) {
                minTemp = tempAvg
            }
        }
        notifyDataSetChanged()
    }
}
