/*
 * A RelativeLayout that adds its own children once XML inflation finishes, then fills them from
 * one forecast bean. The bean supplies the min/max temperature, an air-quality label with matching
 * style, and a shortened weather-change description.
 */
package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AqiTextUtils
import unnamed.AqiViewStyler
import unnamed.StringDecoder
import unnamed.TextTruncator

class WeatherHeaderItemNewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Using attachToRoot true makes the item layout this view's children, so the views
     * bindForecast looks up exist only after this runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.weather_header_item_new_layout, this, true)
    }

    fun bindForecast(date: String?, bean: Forecast15DayBean?) {
        // A null bean leaves every child unchanged, including the date.
        bean?.let {
            findViewById<TextView>(R.id.tv_date).text = date
            findViewById<CustomFontTextView>(R.id.tv_temperature).text =
                String.format(StringDecoder.decode(""), it.temperature.min, it.temperature.max)
            findViewById<TextView>(R.id.tv_air_quality).text = AqiTextUtils.getAqiText(it.aqi.avg)
            AqiViewStyler.applyStyle(findViewById<TextView>(R.id.tv_air_quality), it.aqi.avg, false)
            findViewById<TextView>(R.id.tv_weather_description).text =
                TextTruncator.truncate(it.weatherChangeDesc, 6, StringDecoder.decode(""))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
