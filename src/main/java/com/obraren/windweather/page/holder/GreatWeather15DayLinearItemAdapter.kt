/*
 * Lists fifteen-day beans with two row layouts, chosen by each bean's itemSelected flag.
 * getItemViewType maps the flag to a type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches by holder class. setItems swaps the list and refreshes every row.
 */
package com.obraren.windweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean

class GreatWeather15DayLinearItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two values only need to differ; the selected one is 1 and the normal one is 0.
     */
    private val selectedViewType = 1
    private val normalViewType = 0
    private var items: ArrayList<Forecast15DayBean> = arrayListOf()

    override fun getItemCount(): Int {

        return items.size
    }

    /**
     * The flag is read again at each layout pass, so changing flags and calling setItems moves a
     * row to the other layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].itemSelected) {
            selectedViewType
        } else {
            normalViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Weather15DayLinearItemHolder1) {
            holder.bind(items[position], position)
        } else if (holder is Weather15DayLinearItemHolder2) {
            holder.bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the normal one gets the second layout.
        return if (viewType == normalViewType) {
            val weather15DayLinearItemLayout =
                inflater.inflate(R.layout.great_weather_15day_linear_item_layout, parent, false)
            Weather15DayLinearItemHolder1(weather15DayLinearItemLayout)
        } else {
            val weather15DayLinearItemLayout2 =
                inflater.inflate(R.layout.great_weather_15day_linear_item_layout_2, parent, false)
            Weather15DayLinearItemHolder2(weather15DayLinearItemLayout2)

        }
    }

    fun setItems(items: ArrayList<Forecast15DayBean>) {
        // Keeps the caller's list reference, so flag changes the caller makes later show up on the
        // next refresh.
        this.items = items
        notifyDataSetChanged()
    }
}
