/*
 * Renders forecast beans in one of two row layouts chosen by each bean's itemSelected flag.
 * Flagged rows inflate R.layout.zshc into Weather15DayLinearItemHolder2 and the rest inflate
 * R.layout.zspo into Weather15DayLinearItemHolder1. Because setItems triggers a full redraw, a
 * changed flag switches a row's layout on the next pass.
 */
package com.obraren.greatweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellevio.server.ctsanteda.R
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.ArrayList

class GreatWeather15DayLinearItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list reference, not a copy, so the caller's in-place flag edits show up
     * when rows are bound again.
     */
    private var items: ArrayList<Forecast15DayBean> = arrayListOf()
    private val selectedViewType = 1
    private var unselectedViewType = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            unselectedViewType -> Weather15DayLinearItemHolder1(inflater.inflate(R.layout.zspo, parent, false))
            else -> Weather15DayLinearItemHolder2(inflater.inflate(R.layout.zshc, parent, false))
        }
    }

    /**
     * Example: a bean with itemSelected true yields 1, which falls to the else branch and gets
     * Holder2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].itemSelected) selectedViewType else unselectedViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Weather15DayLinearItemHolder1 -> {
                holder.bind(items[position], position)
            }
            is Weather15DayLinearItemHolder2 -> {
                holder.bind(items[position], position)
            }
        }
    }

    fun setItems(_items: ArrayList<Forecast15DayBean>) {
        items = _items
        notifyDataSetChanged()
    }
}
