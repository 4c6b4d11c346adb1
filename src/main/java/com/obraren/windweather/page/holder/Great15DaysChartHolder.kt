/*
 * Holder that wraps a horizontal nested RecyclerView driven by a GreatWeather15DaysAdapter.
 * updateData passes the items on and sizes the row, collapsing it to zero height when there are no
 * items.
 */
package com.obraren.windweather.page.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvaria.notification.R
import com.obraren.weather.model.bean.Forecast15DayBean

class Great15DaysChartHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private val recyclerView: RecyclerView
    private val adapter: GreatWeather15DaysAdapter
    /**
     * Runs once per holder, so a rebind only swaps the data, not the layout manager or adapter.
     */
    init {
        recyclerView = this.itemView.findViewById<View>(R.id.content_recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = GreatWeather15DaysAdapter()
        recyclerView.adapter = adapter
    }

    fun updateData(items: List<Forecast15DayBean>) {
        val layoutParams: ViewGroup.LayoutParams
        // An empty list hides the row with height 0 but leaves the nested adapter's old data in
        // place.
        if (items.isNotEmpty()) {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter.setData(items)
        } else {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
        // A new LayoutParams object each call replaces any margins set earlier on itemView.
        itemView.layoutParams = layoutParams
    }
}
