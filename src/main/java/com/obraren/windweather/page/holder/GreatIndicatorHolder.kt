/*
 * Draws a row of dot indicators, one per city, with the dot at the selected index highlighted.
 * setIndicatorCount rebuilds the dots and records the index, while setSelectedIndex only stores it
 * without redrawing. observeCityList listens for a string event tied to the hosting activity. When
 * the event fires and GreatWeatherFragment.cityList is non-empty, it redraws the dots for the new
 * city count and keeps the stored selection.
 */
package com.obraren.windweather.page.holder

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.oppo.news.R
import com.obraren.windweather.page.fragment.GreatWeatherFragment

import unnamed.EventBusUtils
import unnamed.StringDecoder

/**
 * itemView!! requires a non-null view, and setIndicatorCount casts it to LinearLayout.
 */
class GreatIndicatorHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private var selectedIndex = 0
    fun setIndicatorCount(count: Int, index: Int) {
        selectedIndex = index
        itemView.let {
            val ll = it as LinearLayout
            // Old dots are removed first, so repeated calls replace the set instead of appending
            // to it.
            ll.removeAllViews()
            val size = it.context.resources
                .getDimensionPixelSize(R.dimen.base_dp_8)
            val layoutParams = LinearLayout.LayoutParams(
                size, size
            )
            // Each dot is a size-by-size square followed by an equal right gap, and all dots share
            // one LayoutParams.
            layoutParams.rightMargin = size
            if (count > 0) {
                repeat(count) { position ->
                    val view = View(ll.context)
                    // Only position == index is highlighted; an index outside 0 until count leaves
                    // every dot plain.
                    view.setBackgroundResource(if (position == index) com.quavafen.template.R.drawable.corner_8_solid_d2d7de else com.quavafen.template.R.drawable.corner_8_solid_6a7a93)
                    ll.addView(view, layoutParams)
                }
            }
        }
    }

    /**
     * 设置选中的位置
     *
     * @param index 0开始
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * 观察城市数量
     */
    fun observeCityList() {
        EventBusUtils.observeStringEvent(
            StringDecoder.decode(""),
            itemView.context as AppCompatActivity
        ) {
            if (GreatWeatherFragment.cityList != null && GreatWeatherFragment.cityList.size > 0) {
                setIndicatorCount(GreatWeatherFragment.cityList.size, getSelectedIndex())
            }
        }
    }
}
