/*
 * Makes the today card clickable again once the today listener's delay has passed.
 */
package com.obraren.weather.holder

import android.view.View

internal class TodayThrottleReenableRunnable(
    private val clickedView: View,
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
