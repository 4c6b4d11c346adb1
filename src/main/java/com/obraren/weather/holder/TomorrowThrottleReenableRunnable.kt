/*
 * Makes the tomorrow card clickable again when posted after the tomorrow listener's delay ends.
 */
package com.obraren.weather.holder

import android.view.View

internal class TomorrowThrottleReenableRunnable(
    private val clickedView: View,
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
