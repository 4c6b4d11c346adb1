/*
 * Hosts a horizontally scrolling RecyclerView backed by a GreatWeather15DaysAdapter and feeds it
 * the 15-day list. The init block wires the layout manager and adapter once, so updateChart only
 * pushes data and resizes the row.
 */
package com.obraren.greatweather.page.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellevio.server.ctsanteda.R
import com.obraren.weather.model.bean.Forecast15DayBean

class Great15DaysChartHolder(itemView : View?) : RecyclerView.ViewHolder(itemView!!){

    @JvmField
    var recyclerView : RecyclerView?
    @JvmField
    var adapter : GreatWeather15DaysAdapter?=null


    init {
        // The cast assumes content_recycler_view is a RecyclerView; a missing or different view
        // throws here.
        recyclerView = this.itemView.findViewById<View>(R.id.content_recycler_view) as RecyclerView

        // 设置滚动效果
        recyclerView!!.layoutManager = LinearLayoutManager(this.itemView.context,LinearLayoutManager.HORIZONTAL,false)

        // 设置Adapter
        adapter = GreatWeather15DaysAdapter()

        recyclerView!!.adapter = adapter
    }

    /**
     * 更新图表的方法
     */
    fun updateChart(list : List<Forecast15DayBean>) {
        val params: RecyclerView.LayoutParams
        // For an empty list setData is skipped, so the adapter keeps its previous items, and the
        // row collapses to zero height instead of being removed.
        if (list.isNotEmpty()) {
            adapter!!.setData(list)
            params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        } else {
            // 数据为空时，隐藏当前的View
            params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
        }
        itemView.layoutParams = params
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
