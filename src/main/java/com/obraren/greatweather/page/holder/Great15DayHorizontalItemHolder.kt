/*
 * Binds one cell of the horizontal day row: date, average temperature, weather icon and selected
 * styling. It also sets start and end margins by position, so the first and last cells have no
 * outer gap. dataSize comes from the adapter and is used only to recognise the last position.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather15dayItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import com.youbale.stepcounter.R
import unnamed.DateFormatter
import unnamed.DimensionUtil
import unnamed.WeatherResources

class Great15DayHorizontalItemHolder(
    private val binding: GreatWeather15dayItemHorizontalLayoutBinding,
    private val dataSize: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder from base_dp_8, with 0.0f as the fallback value.
     */
    private val itemSpacing = DimensionUtil.getDimension(R.dimen.base_dp_8, 0.0f).toInt()

    @SuppressLint("")
    fun bind(data: Forecast15DayBean) {
        binding.tvDate.text = DateFormatter.formatDate(data.date)
        binding.tvTemperature.text = data.temperature.avg.toString()+""
        binding.ivWeather.setImageResource(
            WeatherResources.getIconResource(data.skyconValue)
        )

        // Both branches set every property because recycled holders keep the styling of their
        // previous binding. Background resource 0 removes the background.
        if (data.isSelect) {
            binding.itemRoot.setBackgroundResource(com.vellevio.server.ctsanteda.R.drawable.ep9i)
            binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvDate.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        } else {
            binding.itemRoot.setBackgroundResource(0)
            binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // With dataSize 15: position 0 gets start 0 and end spacing, position 14 gets start
        // spacing and end 0, and the rest get both. Neighbours are therefore two spacings apart.
        // With dataSize 1, position 0 takes the first branch.
        val layoutParams =
            binding.itemRoot.layoutParams as RecyclerView.LayoutParams
        if (adapterPosition == 0) {
            layoutParams.marginStart = 0
            layoutParams.marginEnd = itemSpacing
        } else if (adapterPosition == dataSize - 1) {
            layoutParams.marginStart = itemSpacing
            layoutParams.marginEnd = 0
        } else {
            layoutParams.marginStart = itemSpacing
            layoutParams.marginEnd = itemSpacing
        }
        // Reassigning the params makes the margin changes take effect on the next layout.
        binding.itemRoot.layoutParams = layoutParams
    }
}
