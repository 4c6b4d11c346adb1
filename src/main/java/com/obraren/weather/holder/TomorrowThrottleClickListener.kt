/*
 * Throttles taps on the tomorrow forecast card: a click disables the view, has the holder post tab
 * event 2, logs analytics events and schedules TomorrowThrottleReenableRunnable to restore
 * clickability after delayMillis.
 */
package com.obraren.weather.holder

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.EventStatistics
import unnamed.StatisticsTracker
import unnamed.StringDecoder

/**
 * 明天卡片的节流点击监听
 */
internal class TomorrowThrottleClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val holder: TwodayWeatherHolder,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // While the view is not clickable its touches produce no clicks, so repeat taps inside the
        // delay are dropped.
        clickedView.isClickable = false
        holder.postTabEvent(2)
        EventStatistics.onEvent(StringDecoder.decode(""))
        StatisticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        clickedView.postDelayed(TomorrowThrottleReenableRunnable(clickedView), delayMillis)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
