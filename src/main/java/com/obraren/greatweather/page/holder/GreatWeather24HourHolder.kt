/*
 * Shows a vertical list of 24-hour forecast entries inside one row of a RecyclerView and records a
 * flag for each date key. The constructor sets up the inner list and its idle-scroll logging once.
 * After that, updateForecast is called on each bind: it stores the date and city, passes non-empty
 * data to the inner adapter and writes the computed flag to CacheStore.keyStates.
 */
package com.obraren.greatweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.databinding.GreatWeather24hourHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean

import java.util.Calendar

import unnamed.ActionLogger
import unnamed.CacheStore
import unnamed.LogUtils
import unnamed.StatisticsTracker
import unnamed.StringDecoder

class GreatWeather24HourHolder(private val layoutBinding: GreatWeather24hourHolderLayoutBinding) : RecyclerView.ViewHolder(layoutBinding.root) {

    private var dateKey: String = ""
    private var cityCode: String = ""
    /**
     * Created in initView during construction, so it is non-null whenever updateForecast runs.
     */
    private var adapter: GreatWeather24HourAdapter? = null

    init {
        initView()
    }
    private fun initView() {
        layoutBinding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        adapter = GreatWeather24HourAdapter()
        layoutBinding.recyclerView.adapter = adapter
        layoutBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Logging fires only when a scroll comes to rest, not on every drag or fling step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ActionLogger.logAction(10443, StringDecoder.decode(""))

                    StatisticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })
    }

    fun updateForecast(dateKey: String, cityCode: String, list: List<Forecast24HourBean>, contentId: String?, planPositionName: String?) {
        this.dateKey = dateKey
        this.cityCode = cityCode

        // An empty list leaves the rows from the previous bind on screen.
        if (list.isNotEmpty()) {
            adapter!!.setData(list)
        }

        val noLimit = Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()

        // True unless noLimit lies strictly between start and end; all three are read from the
        // clock during this call.
        val showConfig = !(noLimit.after(start) && noLimit.before(end))
        CacheStore.keyStates[this.dateKey] = showConfig
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + start.time + StringDecoder.decode("") + end.time + StringDecoder.decode("") + showConfig)
    }
}
