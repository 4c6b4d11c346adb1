/*
 * A RecyclerView row holder that shows a date's lunar month and day, a formatted date with a
 * weekday label, and the day's yi and ji entries, then sends analytics events and checks ad
 * readiness. The data path starts at bindDate, which stores the date in the shared calendar field
 * before getWeekday reads it, so the weekday label depends on that order. After filling the text
 * views, bindDate hands off to bindApp, which builds a SceneAdPath from the entrance and activity
 * id given to the constructor.
 */
package com.obraren.main.weather.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.Weather15DayActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.AdStateChecker
import unnamed.CalendarUtils
import unnamed.CalendarDataSource
import unnamed.EventStatistics
import unnamed.StringDecoder
import unnamed.TopActivityProvider

class AirLunarHolder(itemView: View, activityEntrance: String, activityId: String) : RecyclerView.ViewHolder(itemView) {

    val activityEntrance: String
    val activityId: String

    private var weekText: String? = null //星期
    private var lastRefreshTime: Long = 0
    private var calendar: Calendar? = null //设置为日历对象
    private var adPath: SceneAdPath? = null

    private var adRequested = false

    init {
        this.activityEntrance = activityEntrance
        this.activityId = activityId

        //隐藏弹幕广告位
        itemView.findViewById<View>(R.id.rl_ad_rect_marquee).visibility = View.GONE
    }

    private fun formatDate(date: Date): String {
        return SimpleDateFormat(StringDecoder.decode("")).format(date)
    }

    /**
     * 查询广告状态。
     */
    private fun ensureAdReady() {
        AdStateChecker.isReady()
    }

    private fun getWeekday(): String? {
        val calendar: Calendar? = this.calendar
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a Wednesday gives "4"; if calendar
        // is null, the safe call yields null and toString gives "null".
        weekText = calendar?.get(Calendar.DAY_OF_WEEK).toString()
        // Each branch swaps a matching number for its decoded label; if no branch matches, the
        // numeric text is returned unchanged.
        if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        }
        return weekText
    }



    @SuppressLint("SetTextI18n")
    fun bindDate(date: Date) {
        calendar = Calendar.getInstance().apply { time = date }
        //农历日历
        itemView.findViewById<CustomFontTextView>(R.id.tv_date).setText(CalendarUtils.fromDate(date).getMonthText() + ("") + CalendarUtils.fromDate(date).getDayText())
        itemView.findViewById<TextView>(R.id.date_day).setText(formatDate(date) + StringDecoder.decode("") + getWeekday())

        //宜忌
        val calendarDetailViewModel = CalendarDetailViewModel(CalendarDataSource.getInstance().data)
        itemView.findViewById<TextView>(R.id.tv_ji).setText(calendarDetailViewModel.getJi(date))
        itemView.findViewById<TextView>(R.id.tv_yi).setText(calendarDetailViewModel.getYi(date))

        bindApp(date)
    }

    private fun bindApp(date: Date?) {
        adPath = SceneAdPath(activityEntrance, activityId)

        // The page event sent depends on whether the top activity is Weather15DayActivity.
        if (TopActivityProvider.getInstance().topActivity is Weather15DayActivity) {
            EventStatistics.onEvent(StringDecoder.decode(""))
        } else {
            EventStatistics.onEvent(StringDecoder.decode(""))
        }

        EventStatistics.onEvent(StringDecoder.decode(""))

        // When AdStateChecker already reports ready, ensureAdReady is not called.
        if (AdStateChecker.isReady()) {
            return
        }
        ensureAdReady()

    }

}
