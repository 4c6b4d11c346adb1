/*
 * Keeps a 4x2 home-screen widget showing today's date, weekday, lunar date, a year-progress bar
 * and realtime weather. Each lifecycle callback calls refreshWidget, which asks WidgetModel for
 * realtime data and, in its callback, calls pushWidgetUpdate. That method builds a fresh
 * RemoteViews and fills it through bindDateViews, bindRealTimeWeather and bindWechatClick. It then
 * sets the container click and pushes the views to every instance of this provider in one call.
 * The date formatter and weekday table are shared companion state, set once in the init block;
 * enabling and disabling also send a tracking event.
 */
package cn.dallanor.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import cn.dallanor.widget.R
import cn.dallanor.widget.model.WidgetModel

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.database.bean.CityInfo
import com.obraren.weather.appwidgets.BaseAppWidgetProvider
import com.obraren.weather.model.bean.WeatherPageDataBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.CalendarUtils
import unnamed.EventTracker
import unnamed.PrefsHelper
import unnamed.StringDecoder

/**
 * 功能描述：桌面小部件
 */
class WeatherPinMulti4x2 : BaseAppWidgetProvider() {

    /**
     * Keeps the state and helpers outside any provider instance, so refreshWidget can be called
     * through the class without a provider object.
     */
    companion object {

        /**
         * Indexed by Calendar.DAY_OF_WEEK minus one, so it needs seven entries with Sunday first;
         * for example, Wednesday is DAY_OF_WEEK 4, which reads index 3.
         */
        private val weekNames: Array<String>
        /**
         * Built once with Locale.CHINA and reused by every bindDateViews call.
         */
        private val dateFormat: SimpleDateFormat

        init {
            StringDecoder.decode("")
            dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            weekNames = arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }

        /**
         * A null context returns before any loading. The lifecycle callbacks pass no city, so
         * defaultCity stays null for them.
         */
        fun refreshWidget(context: Context?, defaultCity: CityInfo? = null) {
            StringDecoder.decode("")
            "${StringDecoder.decode("")}${Companion::class.java.name}${StringDecoder.decode(
                ""
            )}$context"
            if (context == null) return
            // The widget is only redrawn inside this callback, so nothing changes until
            // WidgetModel delivers a result.
            WidgetModel.loadRealtime(context, defaultCity) { weatherPageDataBean, cityInfo ->
                StringDecoder.decode("")
                "${StringDecoder.decode("")}${javaClass.name}${StringDecoder.decode("")}"
                // Passes on the city from the callback, not the defaultCity argument.
                pushWidgetUpdate(context, weatherPageDataBean, cityInfo)
            }
        }

        /**
         * Fills the date, weekday, lunar and year-progress views from the current time, and sets
         * the click on the lunar area.
         */
        private fun bindDateViews(views: RemoteViews, context: Context) {
            val cal = Calendar.getInstance()
            views.setTextViewText(R.id.tv_date, dateFormat.format(cal.time))
            views.setTextViewText(
                R.id.tv_week, weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1]
            )
            // The lunar text joins a prefix with the month and day returned by CalendarUtils for
            // the same instant.
            val lunarCalendar = CalendarUtils.fromDate(cal.time)
            views.setTextViewText(
                R.id.tv_lunar, StringDecoder.decode(
                    ""
                ) + lunarCalendar.lunarMonth() + "" + lunarCalendar.lunarDay()
            )
            // Fraction of the year elapsed, in (0, 1]. Day 73 of a 365-day year gives 0.2, and the
            // last day gives exactly 1.0.
            val dayRate = cal.get(Calendar.DAY_OF_YEAR) * 1.0 / cal.getActualMaximum(Calendar.DAY_OF_YEAR)
            // The bar's full width in pixels, read from a dimension resource so it scales with
            // density.
            val viewWidth = context.resources.getDimension(R.dimen.base_dp_128).toDouble()
            val left = viewWidth * dayRate
            // In a 365-day year the foreground drawable switches from day 347 on (347/365 ≈
            // 0.951), while day 346 (≈ 0.948) still uses the second drawable.
            if (dayRate > 0.95) {
                views.setInt(
                    R.id.view_progress_foreground,
                    StringDecoder.decode(""),
                    R.drawable.widget_shape_day_foreground1
                )
            } else {
                views.setInt(
                    R.id.view_progress_foreground,
                    StringDecoder.decode(""),
                    R.drawable.widget_shape_day_foreground2
                )
            }
            // toInt truncates, so day 364 of 365 (0.997) shows 99% and only the last day shows
            // 100%.
            views.setTextViewText(
                R.id.tv_day_progress,
                StringDecoder.decode("") + "${(dayRate * 100).toInt()}%"
            )
            // Right padding shrinks the foreground to the elapsed share. With a 256 px width at
            // 0.2, left is 51.2 and the padding is 204, leaving about 52 px filled.
            views.setViewPadding(R.id.fl_progress_foreground, 0, 0, (viewWidth - left).toInt(), 0)
            views.setOnClickPendingIntent(R.id.ll_lunar, createLunarPendingIntent(context))
        }

        /**
         * 推送更新桌面小部件
         */
        private fun pushWidgetUpdate(
            context: Context,
            weatherPageDataBean: WeatherPageDataBean?,
            defaultCity: CityInfo?
        ) {
            // Any exception while building or pushing the views is only printed, so the widget
            // keeps whatever it showed before.
            try {
                // A new RemoteViews from the layout means any view not set below shows its layout
                // default after the update.
                val views = RemoteViews(context.packageName, R.layout.widget_weather_pin_multi4x2)
                // 设置日期
                bindDateViews(views, context)
                // 设置实况天气
                bindRealTimeWeather(views, context, weatherPageDataBean, defaultCity)
                // 微信按钮的建点击事件
                bindWechatClick(views, context)
                StringDecoder.decode("")
                "${StringDecoder.decode("")}${javaClass.name}${StringDecoder.decode("")}"
                // 设置默认的点击事件
                val appWidget = ARouter.getInstance().build(StringDecoder.decode(""))
                // Resolves the route so that destination holds the target activity class; reading
                // destination before this call would not give a usable class.
                LogisticsCenter.completion(appWidget)
                val intent = Intent(context, appWidget.destination)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Tracking hooks wrap creation of the PendingIntent. Request code 5 differs from 1
                // and 0x1754, so with FLAG_UPDATE_CURRENT these click intents stay separate even
                // if they open the same activity.
                PushAutoTrackHelper.hookIntentGetActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val pendingIntent =
                    PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetActivity(
                    pendingIntent, context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                views.setOnClickPendingIntent(R.id.container, pendingIntent)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Updating by ComponentName replaces the views of every placed instance at once.
                appWidgetManager.updateAppWidget(
                    ComponentName(context, WeatherPinMulti4x2::class.java),
                    views
                )
                StringDecoder.decode("")
                "${StringDecoder.decode("")}${javaClass.name}${StringDecoder.decode(
                    ""
                )}"
            } catch (e: Exception) {
                e.printStackTrace()
                StringDecoder.decode("")
                "${StringDecoder.decode("")}${Companion::class.java.name}${StringDecoder.decode(
                    ""
                )}$e"
            }
        }

        /**
         * Builds the routed activity intent used for the button click, under request code 1.
         */
        private fun createMainPendingIntent(context: Context): PendingIntent {
            val mainRouter = ARouter.getInstance().build(StringDecoder.decode(""))
            LogisticsCenter.completion(mainRouter)
            val intent = Intent(context, mainRouter.destination)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent, context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            return pendingIntent
        }

        /**
         * Same pattern as createMainPendingIntent, but it puts an int extra and uses its own
         * request code, so its extras are not overwritten.
         */
        private fun createLunarPendingIntent(context: Context): PendingIntent {
            val mainRouter = ARouter.getInstance().build(StringDecoder.decode(""))
            LogisticsCenter.completion(mainRouter)
            val intent = Intent(context, mainRouter.destination)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), 0x010A)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PushAutoTrackHelper.hookIntentGetActivity(context, 0x1754, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent =
                PendingIntent.getActivity(context, 0x1754, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent, context, 0x1754, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            return pendingIntent
        }

        /**
         * 桌面小部件中的微信点击
         */
        private fun bindWechatClick(views: RemoteViews, context: Context) {
            // The button opens the same routed activity as createMainPendingIntent builds.
            views.setOnClickPendingIntent(
                R.id.rl_wechat, createMainPendingIntent(context)
            )
        }

        /**
         * 设置实况天气
         */
        private fun bindRealTimeWeather(
            views: RemoteViews,
            context: Context,
            weatherPageDataBean: WeatherPageDataBean?,
            defaultCity: CityInfo?
        ) {
            // Without data the weather views keep their layout defaults, because the RemoteViews
            // is new.
            if (weatherPageDataBean == null || weatherPageDataBean.realTimeWeather == null) {
                StringDecoder.decode("")
                "${StringDecoder.decode("")}${Companion::class.java.name}${StringDecoder.decode("")}"
                return
            }
            // 距记录的时间超过72小时时，显示 tv_refresh，隐藏天气信息
            val lastTime = PrefsHelper.getLong(StringDecoder.decode(""), 0)
            // A stored time of 0 means no record, so it counts as fresh. The limit is 72 ×
            // 3,600,000 = 259,200,000 ms.
            if (lastTime > 0 && System.currentTimeMillis() - lastTime > 72 * 60 * 60 * 1000L) {
                // Both branches set all four views, so a widget that was stale becomes visible
                // again once fresh data arrives.
                views.setInt(R.id.tv_refresh, StringDecoder.decode(""), View.VISIBLE)
                views.setInt(R.id.tv_weather_desc, StringDecoder.decode(""), View.GONE)
                views.setInt(R.id.tv_temperature, StringDecoder.decode(""), View.GONE)
                views.setInt(R.id.tv_forecast, StringDecoder.decode(""), View.GONE)
            } else {
                views.setInt(R.id.tv_refresh, StringDecoder.decode(""), View.GONE)
                views.setInt(R.id.tv_weather_desc, StringDecoder.decode(""), View.VISIBLE)
                views.setInt(R.id.tv_temperature, StringDecoder.decode(""), View.VISIBLE)
                views.setInt(R.id.tv_forecast, StringDecoder.decode(""), View.VISIBLE)
            }
            // 设置界面数据
            val realTimeWeather = weatherPageDataBean.realTimeWeather
            views.setTextViewText(R.id.tv_temperature, "${realTimeWeather.temperature}" + "")
            views.setTextViewText(R.id.tv_weather_desc, realTimeWeather.skycon)
            // WidgetModel maps the sky condition type to a drawable resource.
            views.setImageViewResource(
                R.id.iv_skycon, WidgetModel.getWeatherIconRes(realTimeWeather.skyconType)
            )
        }
    }

    /**
     * appWidgetIds are not used, because refreshWidget updates all instances.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        refreshWidget(context)
    }

    /**
     * Runs when the first instance is placed: it draws the widget at once and records a tracking
     * event.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        refreshWidget(context)
        EventTracker.track(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    /**
     * Every broadcast this receiver gets triggers a refresh, besides whatever super dispatches to
     * the other callbacks.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        refreshWidget(context)
    }

    /**
     * Runs when the last instance is removed. It only records a tracking event and does not
     * refresh.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker.track(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
