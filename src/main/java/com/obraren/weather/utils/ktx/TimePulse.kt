package com.obraren.weather.utils.ktx

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] on the main thread after [delayMillis], then every [periodMillis], until stopped.
 */
class TimePulse(private val delayMillis: Long, private val periodMillis: Long, private val action: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, periodMillis)
        }
    }

    fun start() {
        stop()
        handler.postDelayed(tick, delayMillis)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
