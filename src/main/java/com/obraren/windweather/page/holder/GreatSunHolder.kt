/*
 * Binds today's sunrise and sunset to a sun view. Both times are shown as text, joined with
 * today's local date into timestamps, and passed to the view with the current time before it is
 * refreshed.
 */
package com.obraren.windweather.page.holder

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.quavafen.template.databinding.GreatWeatherSunBinding
import com.obraren.weather.model.bean.RealTimeBean

import java.util.Calendar

import unnamed.StringDecoder

/**
 * @description: 日出日落
 **/
class GreatSunHolder(private val binding: GreatWeatherSunBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSunTimes(currentRealTimeBean: RealTimeBean?) {
        if (currentRealTimeBean != null) {
            binding.sunriseText.text = currentRealTimeBean.sunriseTime
            binding.sunsetText.text = currentRealTimeBean.sunsetTime
            val calendar = Calendar.getInstance()

            // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so the fifth
            // of March gives month part 3 and day part 5.
            val currentDate = "${calendar.get(Calendar.YEAR)}-${
                calendar
                    .get(Calendar.MONTH) + 1
            }-${calendar.get(Calendar.DAY_OF_MONTH)}"

            // The date, a space, the bean's time and a decoded suffix are parsed by
            // TimeUtils.string2Millis into epoch milliseconds.
            val riseTime = TimeUtils.string2Millis(
                "$currentDate ${currentRealTimeBean.sunriseTime}${StringDecoder.decode("")}"
            )
            val sunsetTime = TimeUtils.string2Millis(
                "$currentDate ${currentRealTimeBean.sunsetTime}${StringDecoder.decode("")}"
            )

            binding.sunView.setTimes(riseTime, sunsetTime, System.currentTimeMillis(), true)
            binding.sunView.refresh()

        }
    }

}
