/*
 * Adapter for a horizontal row of forecast days with single selection. Selection is stored in each
 * bean's isSelect flag, not in the adapter. A click clears every flag, marks the clicked day,
 * rebinds all rows and posts the position on LiveDataBus for observers.
 */
package com.obraren.windweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.databinding.GreatWeather15dayItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean

import unnamed.LiveDataBus
import unnamed.StringDecoder

class Great15DayHorizontalItemAdapter :
    RecyclerView.Adapter<Great15DayHorizontalItemHolder>() {

    /**
     * setData keeps the caller's list reference, so isSelect changes made here show up in those
     * same bean objects.
     */
    private var items: List<Forecast15DayBean> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Great15DayHorizontalItemHolder {
        // The current item count lets the holder recognise the last position when it sets margins.
        return Great15DayHorizontalItemHolder(
            GreatWeather15dayItemHorizontalLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), items.size
        )
    }

    override fun onBindViewHolder(holder: Great15DayHorizontalItemHolder, position: Int) {
        holder.bind(items[position])
        // The listener captures the position from bind time; this holds because
        // notifyDataSetChanged rebinds every row after a change.
        holder.itemView.setOnClickListener {
            // Clearing every flag first keeps exactly one day selected, for example clicking 4
            // leaves only items[4] true.
            for (bean in items) {
                bean.isSelect = false
            }
            items[position].isSelect = true
            notifyDataSetChanged()
            LiveDataBus.post(StringDecoder.decode(""),position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setData(forecast15DayWeathers: List<Forecast15DayBean>) {
        items = forecast15DayWeathers
        // the second entry is selected by default
        if(forecast15DayWeathers.size > 1) {
            // With 0 or 1 entries nothing is preselected, and flags set before this call are not
            // cleared here.
            items[1].isSelect = true
        }
        notifyDataSetChanged()
    }
}
