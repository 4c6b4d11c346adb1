/*
 * Adapter for a horizontal row of forecast days, each drawn by Great15DayHorizontalItemHolder. A
 * tap on a row clears every isSelect flag, marks that day, and redraws the whole list so only the
 * tapped cell shows selected styling. It then reports the position. items must be assigned before
 * holders are created, because each holder keeps the list size it saw at creation.
 */
package com.obraren.greatweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.databinding.GreatWeather15dayItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdReporter
import unnamed.StringDecoder

class Great15DayHorizontalItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<Forecast15DayBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as Great15DayHorizontalItemHolder, position)
    }


    override fun getItemCount(): Int {
        return items.size
    }


    fun createItemHolder(parent: ViewGroup, viewType: Int): Great15DayHorizontalItemHolder {
        val binding = GreatWeather15dayItemHorizontalLayoutBinding.inflate(
            LayoutInflater.from(parent.context),  parent, false
        )
        // The size is read at creation time. Holders created before items is reassigned keep the
        // earlier count for their last-cell margin check.
        return Great15DayHorizontalItemHolder(binding, items.size)
    }


    fun bindItem(holder: Great15DayHorizontalItemHolder, position: Int) {
        holder.bind(items[position])

        // The listener captures the position from bind time. Tapping position 3 sets only
        // items[3].isSelect to true, and notifyDataSetChanged rebinds every visible holder.
        holder.itemView.setOnClickListener {
            items.forEach {
                it.isSelect = false
            }
            items[position].isSelect = true
            notifyDataSetChanged()

            // Sends the tapped position under the decoded event key, then records the click with
            // the tracking helper.
            AdReporter.report(StringDecoder.decode(""),position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
