/*
 * Binds one day of the horizontal forecast row: the date, the average temperature and the sky
 * icon. A selected day gets a background and bold text. Horizontal margins depend on the position,
 * so the first item has no start margin and the last item has no end margin. dataSize is the item
 * count taken when the holder was created.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.oppo.news.R
import com.quavafen.template.databinding.GreatWeather15dayItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean

import unnamed.DateTextUtils
import unnamed.ResourceUtils
import unnamed.WeatherIconUtils

class Great15DayHorizontalItemHolder(
    private val binding: GreatWeather15dayItemHorizontalLayoutBinding,
    private val dataSize: Int,
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("")
    fun bind(bean: Forecast15DayBean) {
        binding.tvDay.text = DateTextUtils.formatDate(bean.date)
        binding.tvTemperature.text = bean.temperature.avg.toString() + ""
        binding.ivWeather.setImageResource(WeatherIconUtils.getItemIconRes(bean.skyconValue))
        // Both branches set the background and both typefaces, because a recycled holder would
        // otherwise keep the previous day's styling.
        if (bean.isSelect) {
            binding.itemLayout.setBackgroundResource(com.quavafen.template.R.drawable.g_ic_bg_15day_item)
            binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvDay.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            // Resource id 0 removes the background.
            binding.itemLayout.setBackgroundResource(0)
            binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        val layoutParams =
            binding.itemLayout.layoutParams as RecyclerView.LayoutParams
        // Branches are checked in order, for example with 15 items: 0 gets start 0 and end 8dp, 14
        // gets start 8dp and end 0, the rest 8dp on both sides; a single item matches 0 first.
        when (adapterPosition) {
            0 -> {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = itemMargin
            }

            dataSize - 1 -> {
                layoutParams.marginStart = itemMargin
                layoutParams.marginEnd = 0
            }

            else -> {
                layoutParams.marginStart = itemMargin
                layoutParams.marginEnd = itemMargin
            }
        }
        // Assigning the params again makes the view apply the changed margins.
        binding.itemLayout.layoutParams = layoutParams
    }

    /**
     * Initialised during construction, before any bind call; the dimension is truncated to whole
     * pixels.
     */
    private val itemMargin: Int = ResourceUtils.getDimension(R.dimen.base_dp_8, 0f).toInt()
}
