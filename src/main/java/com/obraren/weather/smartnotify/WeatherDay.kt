/*
 * Defines the four day types as source-only Int constants, so Int parameters marked with this
 * annotation get checked by lint.
 */
package com.obraren.weather.smartnotify

import androidx.annotation.IntDef

/**
 * SOURCE retention leaves no trace at runtime, so the check happens only at compile time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
@IntDef(
    WeatherDay.TYPE_YESTERDAY,
    WeatherDay.TYPE_TODAY,
    WeatherDay.TYPE_TOMORROW,
    WeatherDay.TYPE_AFTER_TOMORROW
)
annotation class WeatherDay {
    companion object {
        const val TYPE_YESTERDAY = 1//昨天
        const val TYPE_TODAY = 2//今天
        const val TYPE_TOMORROW = 3//明天
        const val TYPE_AFTER_TOMORROW = 4//后天
    }
}
