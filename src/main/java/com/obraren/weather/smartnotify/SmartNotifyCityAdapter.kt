/*
 * Binds each saved smart-notify city entry to a pager page. The page shows one forecast day,
 * picked with a two-tab strip, plus the alert rows that the entry's type calls for. showItemView
 * sets the city name, makes each tab selection rerun updateItemLayout with that tab's index, and
 * routes a long press to the fragment's delete dialog. updateItemLayout resets the rows, asks the
 * fragment's view model for the forecast and fills the page in the callback, so the fragment's
 * viewModel and deleteDialog must already exist when a page binds.
 */
package com.obraren.weather.smartnotify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SmartNotifyEntity
import unnamed.SmartNotifyExt
import unnamed.SmartNotifyRepository
import com.obraren.weather.smartnotify.TabSelectListener
import unnamed.WeatherIconHelper

class SmartNotifyCityAdapter(private val fragment: SmartNotifyFragment) :
    BaseRecycleViewAdapter<SmartNotifyEntity>() {

    /**
     * createItemViewHolder gives the same two titles to every strip, so tab indexes are only ever
     * 0 and 1.
     */
    private val tabTitles = arrayOf(
        TitleBean(""),
        TitleBean("")
    )

    /**
     * A position past the end of getData() binds nothing. Every bind first lays out tab 0's day.
     */
    override fun showItemView(holder: RecyclerView.ViewHolder, position: Int) {
        val cityWithAlert = getData().getOrNull(position)
        if (cityWithAlert != null) {
            updateItemLayout(holder, cityWithAlert, 0)
            holder.itemView.findViewById<TextView>(R.id.sncit_tv_city_name).text =
                cityWithAlert.getCityName()

            holder.itemView.findViewById<SegmentTabLayout>(R.id.notify_tabs).setOnTabSelectListener(
                object : TabSelectListener {
                    // Reselecting the current tab changes nothing. Selecting a tab lays the page
                    // out again for that tab's index.
                    override fun onTabReselect(position: Int) {

                    }

                    override fun onTabSelect(position: Int) {
                        updateItemLayout(holder, cityWithAlert, position)
                    }
                })
            holder.itemView.findViewById<CardView>(R.id.card_view)
                .setOnLongClickListener { view ->
                    fragment.deleteDialog.show(fragment.childFragmentManager, "")
                    // The confirm listener is set on the one dialog that all pages share. It looks
                    // the entry up again by the position captured at bind time, and if that
                    // position is now past the list end, confirming deletes nothing.
                    fragment.deleteDialog.setOnConfirmListener {
                        val itemOrNull = getData().getOrNull(position)
                        itemOrNull?.apply {
                            // withContext suspends until the IO delete returns, so loadData(true)
                            // reloads the list only after the row is gone.
                            fragment.lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    SmartNotifyRepository.delete(this@apply)
                                }
                                fragment.viewModel.loadData(true)
                            }
                        }
                    }
                    true
                }
        }
    }

    /**
     * The three alert rows are hidden and the nice-day row is shown before the forecast arrives.
     * This way a rebound page never keeps the previous entry's or tab's alert rows while it waits.
     */
    private fun updateItemLayout(
        holder: RecyclerView.ViewHolder,
        smartEntity: SmartNotifyEntity,
        tabPosition: Int
    ) {
        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature).visibility =
            View.GONE

        // A fresh object is stored as the view's tag, and only the callback holding that same
        // object (checked with !==) may write to the views. If the tab changes or the holder is
        // rebound before an earlier forecast returns, the older result is dropped.
        val request = Any()
        holder.itemView.tag = request
        fragment.viewModel.loadForecast(smartEntity, {
            if (it == null || holder.itemView.tag !== request) {
                return@loadForecast
            }
            // the tab's day is one entry after the entry compared against
            val forecastDay15DayBean = it.getOrNull(tabPosition + 1) ?: return@loadForecast
            // Tab 0 uses entries 1 and 0, and tab 1 uses entries 2 and 1. A list too short for
            // either entry leaves the page as reset above.
            val previousDayBean = it.getOrNull(tabPosition + 1 - 1) ?: return@loadForecast
            WeatherIconHelper.setWeatherIcon(
                holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon),
                forecastDay15DayBean.daytimeWeather
            )
            holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).text =
                forecastDay15DayBean.skyconDesc
            holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                forecastDay15DayBean.aqi.avgDesc
            holder.itemView.findViewById<TextView>(R.id.tv_temperature).text =
                String.format(
                    "",
                    forecastDay15DayBean.temperature.min,
                    forecastDay15DayBean.temperature.max
                )

            // Types 1 to 3 each run one check and show its row, and type 4 runs all three. A row
            // shows, with first as its text, only when its check's second is true. Nice-day shows
            // only when no check in play returned true. Any other type keeps the nice-day row
            // visible and no alert row.
            when (smartEntity.getType()) {
                1 -> {
                    val result =
                        SmartNotifyExt.checkAirQuality(smartEntity, forecastDay15DayBean)
                    holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisible(
                        !result.second,
                        tabPosition
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                        .showTripleText(result)
                }

                2 -> {
                    val result =
                        SmartNotifyExt.checkRain(smartEntity, forecastDay15DayBean)
                    holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisible(
                        !result.second,
                        tabPosition
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                        .showTripleText(result)
                }

                3 -> {
                    // Only the temperature check also gets the preceding day's entry.
                    val result =
                        SmartNotifyExt.checkTemperature(
                            smartEntity,
                            forecastDay15DayBean,
                            previousDayBean
                        )
                    holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).setNiceDayVisible(
                        !result.second,
                        tabPosition
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                        .showTripleText(result)
                }

                4 -> {
                    val aqiResult =
                        SmartNotifyExt.checkAirQuality(smartEntity, forecastDay15DayBean)
                    val rainResult =
                        SmartNotifyExt.checkRain(smartEntity, forecastDay15DayBean)
                    val temperatureResult =
                        SmartNotifyExt.checkTemperature(
                            smartEntity,
                            forecastDay15DayBean,
                            previousDayBean
                        )
                    // Example: if only rain returns true, visible is false, so nice-day hides and
                    // only the rain row shows.
                    val visible =
                        !aqiResult.second && !rainResult.second && !temperatureResult.second

                    holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                        .setNiceDayVisible(visible, tabPosition)
                    holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                        .showTripleText(aqiResult)
                    holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                        .showTripleText(rainResult)
                    holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                        .showTripleText(temperatureResult)
                }
            }
        })
    }

    private fun TextView.setNiceDayVisible(visible: Boolean, titlePosition: Int) {
        if (visible) {
            this.text = ""
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * Only first and second of the result are read here.
     */
    private fun TextView.showTripleText(triple: Triple<String, Boolean, Int>) {
        if (triple.second) {
            this.text = triple.first
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * Tab titles are set once per inflated page, so rebinding never resets the tab data.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.smart_notift_city_item_layout,
                parent, false
            )
        view.findViewById<SegmentTabLayout>(R.id.notify_tabs).setTabData(tabTitles.toList())
        return DialogHelper.ViewHolder(view)
    }

    /**
     * Ids equal positions, so the ids after a deleted entry shift down by one.
     */
    override fun itemIdAt(position: Int): Long {
        return position.toLong()
    }

}
