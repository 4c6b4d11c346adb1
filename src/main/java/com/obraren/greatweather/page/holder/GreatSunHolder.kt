/*
 * Shows today's sunrise and sunset as text and as an animated sun view, converting both times to
 * epoch milliseconds for the view.
 */
package com.obraren.greatweather.page.holder

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.template.databinding.GreatWeatherSunBinding
import com.obraren.weather.model.bean.RealTimeBean
import unnamed.StringDecoder
import java.util.Calendar

class GreatSunHolder(@JvmField val binding: GreatWeatherSunBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * 绑定日出日落时间
     */
    fun bindSunTimes(bean: RealTimeBean?) {
        if (bean != null) {
            binding.sunriseText.text = bean.sunriseTime
            binding.sunsetText.text = bean.sunsetTime

            val calendar = Calendar.getInstance()
            // Builds the date without zero padding; Calendar.MONTH counts from 0, so the +1 turns
            // January's 0 into 1.
            val time = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
            // Each string joins today's date, a space, the clock time and a decoded suffix, and
            // TimeUtils.string2Millis parses it. Both results go to setSunTimes along with the
            // current time, and only then is start called.
            val sunrise = TimeUtils.string2Millis("$time ${bean.sunriseTime}${StringDecoder.decode("")}")
            val sunset = TimeUtils.string2Millis("$time ${bean.sunsetTime}${StringDecoder.decode("")}")
            binding.sunView.setSunTimes(sunrise, sunset, System.currentTimeMillis(), true)
            binding.sunView.start()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
