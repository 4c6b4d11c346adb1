/*
 * Binds one cell of a temperature line chart. It sets the date label and the selected background,
 * and passes the day's average temperature together with the previous and next days' averages and
 * the overall max and min to FifTemperatureView2. The neighbouring values let the view draw the
 * line segments that join adjacent cells.
 */
package com.obraren.greatweather.page.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellevio.server.ctsanteda.R
import com.obraren.greatweather.page.view.FifTemperatureView2
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.DateFormatter
import unnamed.StringDecoder

/**
 * The !! throws at construction if a null view is passed.
 */
class Great15DayItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private var temperatureView: FifTemperatureView2? = null
    private var dayTextView: TextView? = null

    fun bindData(
        maxTemp: Int,
        minTemp: Int,
        dayOne: Forecast15DayBean?,
        dayTwo: Forecast15DayBean,
        dayThree: Forecast15DayBean?
    ) {
        // Both views are looked up again on every bind rather than cached once.
        temperatureView = itemView.findViewById(R.id.fit_temperature_line_view)
        dayTextView = itemView.findViewById<TextView>(R.id.tv_day)
        dayTextView?.text = DateFormatter.formatDate(dayTwo.date)

        // Both branches are needed because recycled holders keep the background of their previous
        // binding.
        if (dayTwo.isSelect) {
            itemView.setBackgroundResource(R.drawable.epby)
        } else {
            itemView.setBackgroundResource(0)
        }

        // When dayOne or dayThree is null, as at the ends of the list, 888 is passed in its place.
        // The holder's adapterPosition and selection flag go along with the values.
        temperatureView?.setData(
            StringDecoder.decode(""),
            maxTemp,
            minTemp,
            dayOne?.temperature?.avg ?: 888,
            dayTwo.temperature.avg,
            dayThree?.temperature?.avg ?: 888,
            adapterPosition,
            dayTwo.isSelect,
            dayTwo.skyconValue
        )
    }
}
