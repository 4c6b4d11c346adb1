/*
 * Shows a month calendar and, for the date it lands on, the lunar date and year, the stem-branch
 * month and day, and the weekday with its week of the year. Each date change on the MonthCalendar
 * is passed to CalendarViewModel. Every CalendarBean its LiveData then delivers is written to the
 * text views by showDay.
 */
package com.obraren.calendar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.necer.calendar.MonthCalendar
import com.obraren.calendar.viewmodel.CalendarViewModel
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.ViewModelFactory
import com.obraren.weather.model.bean.CalendarBean

/**
 * The month calendar: the selected day's lunar date, cycle and week, from [CalendarViewModel].
 */
class LiveCalendarActivity : BaseLoadingActivity() {

    private lateinit var viewModel: CalendarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_calendar)
        // The view model comes from the app's factory and, through ViewModelProviders, outlives
        // configuration changes of this activity.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(application))[CalendarViewModel::class.java]
        viewModel.setContainer(this)
        // Observed with this activity as owner, so updates stop once it is destroyed; it is set
        // before the calendar listener can fire.
        viewModel.calendarBeanLiveData.observe(this, Observer { bean -> showDay(bean) })
        val calendar = findViewById<MonthCalendar>(R.id.month_calendar)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.iv_last_month).setOnClickListener { calendar.toLastPager() }
        findViewById<View>(R.id.iv_next_month).setOnClickListener { calendar.toNextPager() }
        // Year and month fill the header; the selected date is sent on to fetch the day's details.
        calendar.setOnCalendarChangedListener { year, month, localDate ->
            findViewById<TextView>(R.id.tv_month).text = getString(R.string.calendar_year_month, year, month)
            viewModel.setCalendarBeanLiveData(localDate)
        }
    }

    private fun showDay(bean: CalendarBean) {
        // Lunar month and day are joined with no space between them.
        findViewById<TextView>(R.id.tv_lunar_date).text = bean.lunarMonth + bean.lunarDay
        findViewById<TextView>(R.id.tv_lunar_year).text = bean.lunarYear
        findViewById<TextView>(R.id.tv_ganzhi).text = bean.monthInGanZhi + " " + bean.dayInGanZhi
        // Weekday, then the week number formatted into its string resource.
        findViewById<TextView>(R.id.tv_week).text = bean.dayWeek + " " + getString(R.string.calendar_week_of_year, bean.weekOfYear)
    }
}
