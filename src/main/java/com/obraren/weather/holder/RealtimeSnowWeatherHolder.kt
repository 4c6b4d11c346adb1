/*
 * Binds one realtime weather header row. The constructor fills the date labels and wires throttled
 * click streams, and callers then push data in through updateRealtimeWeather and
 * showWarningBanner. updateRealtimeWeather stores cityCode and cityName before it checks realtime,
 * and both navigation methods read those fields later, so a click before the first update routes
 * with the initial values. Warnings go to the inner BannerWarningAdapter, whose items open a
 * dialog fragment that is built through ARouter and shown on this holder's fragmentManager. The
 * click handlers live in the companion object and receive the holder explicitly, except
 * onRefreshClick, which takes no holder.
 */
package com.obraren.weather.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.view.RxView
import com.obraren.calendar.CalendarDetailActivity
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.databinding.WeatherRealtimeHeaderHolderSnowweatherBinding
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.RealTimeBean

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import unnamed.WeatherIconHelper
import unnamed.EventTracker
import unnamed.AppInitializer
import unnamed.PrefsHelper
import unnamed.AdReporter
import unnamed.CalendarUtils
import unnamed.StringDecoder
import unnamed.AnimationUtils
import unnamed.AqiLevelFormatter
import unnamed.DelayUtils
import unnamed.DateUtils
import unnamed.matchesText
import unnamed.ClickTracker
import unnamed.ActionLogger

/**
 * context is used by the calendar click to start an activity, and fragmentManager is used by the
 * adapter to show the warning dialog.
 */
class RealtimeSnowWeatherHolder(itemView: View, private var fragmentManager: FragmentManager, val context: Context) : BaseHolder(itemView) {

    private val binding = WeatherRealtimeHeaderHolderSnowweatherBinding.bind(itemView)
    /**
     * These stay at their initial values until updateRealtimeWeather runs, and they are the only
     * city data the navigation methods send.
     */
    private var cityCode = ""
    private var cityName = ""

    /**
     * Assigned in init after bindDateViews and bindClickEvents, neither of which reads it.
     */
    private val bannerWarningAdapter: BannerWarningAdapter

    /**
     * Declared inner so that openWarningDialog can reach the holder's fragmentManager.
     */
    inner class BannerWarningAdapter : BaseRecycleViewAdapter<EarlyWarningBean>() {
        /**
         * Kept apart from the base data because putParcelableArrayList needs an ArrayList. The
         * safe cast leaves this null for any list that is not an ArrayList instance, and
         * openWarningDialog then returns without showing anything.
         */
        private var warnings: ArrayList<EarlyWarningBean>? = null
        /**
         * Overwritten on every onCreateItemHolder call, so it holds only the most recently created
         * holder.
         */
        private var viewHolder: DialogHelper.ViewHolder? = null

        override fun setData(data: List<EarlyWarningBean>) {
            super.setData(data)
            warnings = data as? ArrayList<EarlyWarningBean>
        }

        override fun getItemIdAt(i: Int): Long {
            return i.toLong()
        }
        /**
         * The whole list goes into the bundle and position goes as a separate int, so the dialog
         * receives every warning along with the index that was tapped.
         */
        fun openWarningDialog(position: Int) {
            if (warnings == null) {
                return
            }
            if (fragmentManager == null) {
                return
            }

            val bundles = Bundle()
            bundles.putParcelableArrayList(StringDecoder.decode(""), warnings)
            val warningDetailsDialog = ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withBundle(StringDecoder.decode(""), bundles)
                    .withInt(StringDecoder.decode(""), position)
                    .navigation()

            (warningDetailsDialog as DialogFragment).show(fragmentManager, "")
            // Logged only after show has been called, so the early returns above skip logging too.
            ActionLogger.log(StringDecoder.decode(""))
        }

        override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_warning_banner, parent, false)
            viewHolder = DialogHelper.ViewHolder(view)
            return viewHolder!!
            }

        override fun onBindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null data list or a null item skips binding, and a recycled view then keeps
            // whatever the previous binding set.
            val bean: EarlyWarningBean? = getDataList()?.get(position)

            if (bean == null) {
                return
            }
            // The background comes from the level derived from bean.code, and the icon comes from
            // the type name derived from the same code.
            val bg: Int = WeatherIconHelper.getBackgroundRes(WeatherIconHelper.getLevel(bean.code))
            val authId: Int = WeatherIconHelper.getIconRes(WeatherIconHelper.getTypeName(bean.code))
            holder.itemView.findViewById<ImageView>(R.id.iv_weather_warning).setImageResource(authId)
            // Type names longer than three characters are shown unchanged, and shorter ones get a
            // decoded suffix appended. For example, a two-character name gets the suffix and a
            // four-character name does not.
            if (WeatherIconHelper.getTypeName(bean.code).length > 3) {
                holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning).setText(WeatherIconHelper.getTypeName(bean.code))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning).setText(WeatherIconHelper.getTypeName(bean.code) + StringDecoder.decode(""))
            }
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).setBackgroundResource(bg)
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).visibility = View.VISIBLE
            // The lambda captures the position from bind time, which is the index passed on to the
            // dialog.
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).setOnClickListener { openWarningDialog(position) }
        }
    }

    init {

        bindDateViews()
        bindClickEvents()
        bannerWarningAdapter = BannerWarningAdapter()
    }

    fun navigateToCityPage() {
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), cityName)
                .navigation()
    }

    fun navigateToCityPageWithLog() {
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), cityName)
                .navigation()
    }

    /**
     * A null or empty list clears the adapter data and returns before any layout manager or
     * adapter is attached to the RecyclerView. Each non-empty call installs a new horizontal
     * LinearLayoutManager and reattaches the adapter.
     */
    fun showWarningBanner(warnings: List<EarlyWarningBean>?) {
        if (warnings == null || warnings.size == 0) {
            bannerWarningAdapter.setData(emptyList())
            return
        }

        val rv = binding.rvWarning
        val layoutManager = LinearLayoutManager(rv.context).apply { orientation = RecyclerView.HORIZONTAL }
        rv.layoutManager = layoutManager
        rv.adapter = bannerWarningAdapter


        bannerWarningAdapter.setData(warnings)
    }

    /**
     * throttleFirst lets the first click in any two-second window through and drops the rest.
     * Going by the code, tvTemperature calls onWarningClick and detailEntry calls
     * onTemperatureClick.
     */
    @SuppressLint("CheckResult")
    fun bindClickEvents() {
        RxView.clicks(binding.tvTemperature)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onWarningClick(this) }


        RxView.clicks(binding.detailEntry)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTemperatureClick(this) }

        RxView.clicks(binding.calendarEntry)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCalendarClick(this) }
    }

    /**
     * 初始化动画
     */
    fun initAnimationView() {

        // Called before the animation source is set and played.
        AnimationUtils.prepare()

        binding.animationView.setAnimation(StringDecoder.decode(""))
        binding.animationView.playAnimation()
        binding.animationView.visibility = View.VISIBLE
        // Tapping the animation triggers onRefreshClick, the only handler here that does not take
        // the holder.
        binding.animationView.setOnClickListener { onRefreshClick() }
    }

    @SuppressLint("")
    fun bindDateViews() {
        // The custom typeface is applied first, and the negative letter spacing then tightens the
        // temperature digits. letterSpacing exists only from API 21, which is why it sits behind
        // the version check.
        val dateWixel = binding.tvTemperature
        WeatherIconHelper.applyTypeface(itemView.context, dateWixel)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dateWixel.letterSpacing = -0.05f
        }
        // The date labels are computed once, at construction, from the current clock and are not
        // refreshed afterwards.
        binding.tvDay.text = DateUtils.getCurrentDayOfMonth().toString()
        binding.tvMonth.text = DateUtils.getCurrentMonth().toString() + ""
        // Month and day text come from two separate fromDate calls, each with its own new Date.
        binding.tvCalendarDate.text = CalendarUtils.fromDate(Date()).getMonthText() +
                "" + CalendarUtils.fromDate(Date()).getDayText()
        binding.tvWeek.text = DateUtils.getWeekdayName(System.currentTimeMillis())
    }

    /**
     * The city fields are stored before the null check, so a null realtime still updates the
     * navigation targets while leaving the labels unchanged.
     */
    fun updateRealtimeWeather(realtime: RealTimeBean?, cityCode: String, cityName: String) {
        this.cityCode = cityCode
        this.cityName = cityName
        if (realtime == null) {
            return
        }

        binding.tvTemperature.text = realtime.temperature.toString()
        binding.tvSkycon.text = realtime.skycon.toString()

        // The AQI label is the level text followed by the raw AQI number.
        binding.tvAqi.text = AqiLevelFormatter.getLevelText(realtime.aqi) + realtime.aqi
        var windpower = realtime.windSpeed
        // When windSpeed matches the decoded text, it gets a fixed decoded prefix in place of the
        // wind direction. Otherwise the direction is joined directly to the speed.
        if (windpower.matchesText(StringDecoder.decode("")))
            windpower = StringDecoder.decode("") + realtime.windSpeed
        else windpower = realtime.windDirection + realtime.windSpeed
        binding.tvWindHumidity.text = windpower + StringDecoder.decode("") + realtime.humidity
        binding.tvApparentTemperature.text = StringDecoder.decode("") + realtime.apparentTemperature + ""

        WeatherIconHelper.setAqiIcon(binding.ivAqi, realtime.aqi, true)

    }

    companion object {

        /**
         * These handlers sit in the companion and have no instance of their own, so the clicked
         * holder is passed in.
         */
        private fun onWarningClick(holder: RealtimeSnowWeatherHolder) {
            holder.navigateToCityPage()
            ActionLogger.log(StringDecoder.decode(""))
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }

        private fun onTemperatureClick(holder: RealtimeSnowWeatherHolder) {
            holder.navigateToCityPageWithLog()
            ActionLogger.log(StringDecoder.decode(""))
            EventTracker.trackEventDetail(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""))
        }

        private fun onCalendarClick(holder: RealtimeSnowWeatherHolder) {
            // The current Date travels as a Serializable extra under a decoded key.
            val calendarDetailIntent = Intent(holder.context, CalendarDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(StringDecoder.decode(""), Date())
            calendarDetailIntent.putExtras(bundle)
            holder.context.startActivity(calendarDetailIntent)
        }

        /**
         * Records four fixed click IDs and two detail events before reading the stored counter.
         */
        private fun onRefreshClick() {
            ClickTracker.record(265)
            ClickTracker.record(234)
            ClickTracker.record(285)
            ClickTracker.record(256)
            EventTracker.trackEventDetail(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""))
            EventTracker.trackEventDetail(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""))
            // Reads the stored long and adds one. The incremented value is used only by the
            // delayed report below.
            var count = PrefsHelper.getLong(StringDecoder.decode("")) + 1
            AppInitializer.initialize()

            AppInitializer.start()

            // report the incremented count after a short delay
            DelayUtils.postDelayed({
                // Runs 500 ms after the tap and sends the incremented count converted to Int.
                AdReporter.report(StringDecoder.decode(""), count.toInt())
            }, 500)

        }

    }

}
