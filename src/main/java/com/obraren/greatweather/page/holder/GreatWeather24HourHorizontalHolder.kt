/*
 * Hosts a horizontally scrolling list of 24-hour forecast items in one row of an outer
 * RecyclerView. Construction sets up the inner layout, the adapter and the idle-scroll logging.
 * setForecasts then passes non-empty lists to that adapter.
 */
package com.obraren.greatweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

import unnamed.ActionLogger
import unnamed.StatisticsTracker
import unnamed.StringDecoder

class GreatWeather24HourHorizontalHolder(private val layoutBinding: GreatWeather24hourHolderHorizontalLayoutBinding) : RecyclerView.ViewHolder(layoutBinding.root) {

    private var adapter: GreatWeather24HourHorizontalAdapter? = null

    init {
        initView()
    }
    private fun initView() {
        // Horizontal and not reversed, so the first forecast sits at the left edge.
        layoutBinding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        adapter = GreatWeather24HourHorizontalAdapter()
        layoutBinding.recyclerView.adapter = adapter
        layoutBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Logs only once scrolling stops, rather than at every intermediate scroll state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ActionLogger.logAction(10443, StringDecoder.decode(""))

                    StatisticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })
    }

    fun setForecasts(list: List<Forecast24HourBean>) {
        // An empty list is ignored and the last shown forecasts stay on screen; adapter was
        // assigned in init, so the !! cannot fail here.
        if (list.isNotEmpty()) {
            adapter!!.setData(list)
        }
    }
}
