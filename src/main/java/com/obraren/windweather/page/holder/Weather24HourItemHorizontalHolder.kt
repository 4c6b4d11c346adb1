/*
 * Binds one hour of a 24-hour forecast in a horizontal list through a view binding. dataSize is
 * used to recognise the last item. Padding depends on position, so the first item has only right
 * padding, the last has only left padding and the others have both. As a result, the row has no
 * outer gap at either end. Position 0 also gets a fixed label and bold text, and a click sends a
 * tracking event.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean
import unnamed.DateFormatHelper
import unnamed.DimensionUtils
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.WeatherIconHelper

/**
 * 24小时天气
 */
internal class Weather24HourItemHorizontalHolder(
        private val binding: GreatWeather24hourItemHorizontalLayoutBinding,
        private val dataSize: Int) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * The padding is computed once per holder from base_dp_6 and truncated to whole pixels.
     */
    private val padding = DimensionUtils.getDimension(R.dimen.base_dp_6, 0f).toInt()

    @SuppressLint("")
    fun bind(bean: Forecast24HourBean) {
        val adapterPosition = adapterPosition
        // With dataSize 5, position 0 gets (0,0,p,0), position 4 gets (p,0,0,0) and positions 1 to
        // 3 get (p,0,p,0). With dataSize 1, position 0 takes the first branch. dataSize is fixed
        // when the holder is created.
        if (0 == adapterPosition) {
            binding.llContainer.setPadding(0, 0, padding, 0)
        } else if (adapterPosition == dataSize - 1) {
            binding.llContainer.setPadding(padding, 0, 0, 0)
        } else {
            binding.llContainer.setPadding(padding, 0, padding, 0)
        }
        binding.tvTemperature.text = "${bean.temperature.value}"
        val iconResId = WeatherIconHelper.getSkyconIcon(bean.skyconValue.skyconValue)
        binding.ivWeather.setImageResource(iconResId)
        binding.tvTime.text =
                if (0 == adapterPosition) StringDecoder.decode("") else DateFormatHelper.formatHour(bean.date)
        // Both branches set a typeface so that a reused holder that was once bold at position 0
        // returns to normal text.
        if (0 == adapterPosition) {
            binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The listener is replaced on every bind, and the tracking event is sent only when the row
        // is clicked.
        itemView.setOnClickListener { view ->
            StatisticsTracker.track (
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
