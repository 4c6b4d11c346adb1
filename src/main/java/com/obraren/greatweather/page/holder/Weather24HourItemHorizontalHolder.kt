/*
 * Binds one cell of a horizontal 24-hour forecast strip through a view binding. The cell's
 * position sets its spacing: the first cell gets only end padding, the last only start padding,
 * and the rest padding on both sides. The first cell alone gets a decoded time label and bold
 * text. dataSize must match the adapter's item count for the last-cell case to hit.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean
import com.youbale.stepcounter.R
import unnamed.DateFormatter
import unnamed.DimensionUtil
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WeatherResources

/**
 * desc   :横向24小时列表项ViewHolder
 */
class Weather24HourItemHorizontalHolder(
    val binding: GreatWeather24hourItemHorizontalLayoutBinding,
    val dataSize: Int
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The dimension is read once per holder and truncated toward zero by toInt.
     */
    val itemPadding = DimensionUtil.getDimension(R.dimen.base_dp_6, 0.0f).toInt()

    @SuppressLint("")
    fun bind(bean: Forecast24HourBean) {
        // For dataSize 3, positions 0, 1 and 2 get end-only, both-side and start-only padding.
        // With one item, the first branch wins. A position of -1 falls into the else branch.
        if (adapterPosition == 0) {
            binding.llContainer.setPadding(0, 0, itemPadding, 0)
        } else if (adapterPosition == dataSize - 1) {
            binding.llContainer.setPadding(itemPadding, 0, 0, 0)
        } else {
            binding.llContainer.setPadding(itemPadding, 0, itemPadding, 0)
        }
        binding.tvTemperature.text = bean.temperature.value.toString()
        binding.ivWeather.setImageResource(WeatherResources.getIconResource(bean.skyconValue.skyconValue))
        // Unlike the vertical hourly holder, "current" here means position 0, not a date match.
        binding.tvTime.text = if (adapterPosition == 0) {
            StringDecoder.decode("")
        } else {
            DateFormatter.formatDayLabel(bean.date)
        }
        if (adapterPosition == 0) {
            binding.tvTemperature.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            binding.tvTemperature.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }


        itemView.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
