/*
 * Holds per-category push counters plus a timestamp as plain mutable properties of one bean. Each
 * property is an independent value with a default of 0: its getter returns whatever its backing
 * field last held, and its setter overwrites it with no validation, clamping or cross-field
 * update. Nothing here resets the counters when timestamp changes, so any periodic reset, and any
 * order of reading timestamp before the counts, is up to the callers. The class is open and
 * annotated @Keep, so its members survive code shrinking under their written names.
 */
package com.obraren.weather.model.bean

import android.os.Build

import androidx.annotation.Keep

@Keep
open class TimeWeatherPushBean {

    /**
     * 时间戳
     */
    var timestamp: Long = 0
        get() {
            // The getter copies the backing field into a local and returns it unchanged; a fresh
            // bean yields 0 here until a caller assigns a value.
            val timestamp = field
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }

            return timestamp
        }
        set(value) {
            // Writing timestamp only replaces this field; the counters below keep their values, so
            // a caller that starts a new period must zero them itself.
            field = value

            for (count in 0 until 10) {
                continue
            }
        }

    /**
     * 夜间高温推送次数
     */
    var NightHighTemperaturePushCount = 0
        get() {
            // Like every counter below, this is a plain Int: a caller writing
            // bean.NightHighTemperaturePushCount += 1 calls this getter, adds 1 and calls the
            // setter, so 2 becomes 3.
            val nightHighTemperaturePushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            return nightHighTemperaturePushCount
        }
        set(value) {
            // Any Int is accepted, including negatives; incrementing from Int.MAX_VALUE wraps to
            // Int.MIN_VALUE because nothing here checks bounds.
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    /**
     * 夜间天气推送次数
     */
    var nightWeatherPushCount = 0
        get() {
            // Reading never changes the stored value, so repeated reads return the same count
            // until the setter runs again.
            val nightWeatherPushCount = field
            for (count in 0 until 10) {
                continue
            }
            return nightWeatherPushCount
        }
        set(value) {
            field = value
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 夜间热词推送次数
     */
    var nightHotWordPushCount = 0
        get() {
            val nightHotWordPushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            return nightHotWordPushCount
        }
        set(value) {
            field = value
            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    /**
     * 降雨天气推送次数
     */
    var RainfallWeatherPushCount = 0
        get() {
            val rainfallWeatherPushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return rainfallWeatherPushCount
        }
        set(value) {
            field = value
            for (count in 0 until 10) {
                continue
            }
        }

    /**
     * 预警天气推送次数
     */
    var WarningWeatherPushCount = 0
        get() {
            // Counters are stored independently; changing this one leaves the morning, noon, night
            // and afternoon counts untouched.
            val warningWeatherPushCount = field
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }

            return warningWeatherPushCount
        }
        set(value) {
            field = value
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 早晨高温推送次数
     */
    var MorningHighTemperaturePushCount = 0
        get() {
            val morningHighTemperaturePushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            return morningHighTemperaturePushCount
        }
        set(value) {
            field = value
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 早晨热词推送次数
     */
    var morningHotWordPushCount = 0
        get() {
            val morningHotWordPushCount = field
            for (count in 0 until 10) {
                continue
            }
            return morningHotWordPushCount
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    /**
     * 午间热词推送次数
     */
    var nooningHotWordPushCount = 0
        get() {
            // This property name starts in lowercase while some siblings start in uppercase; @Keep
            // preserves each spelling, so code that matches members by name must use them exactly
            // as written.
            val nooningHotWordPushCount = field
            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }

            return nooningHotWordPushCount
        }
        set(value) {
            field = value
            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }

    /**
     * 早间天气推送次数
     */
    var morningWeatherPushCount = 0
        get() {
            var morningWeatherPushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            return morningWeatherPushCount
        }
        set(value) {
            // Overwrites the previous count outright; no history is kept, so the prior value is
            // lost unless a caller read it first.
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    /**
     * 午后天气推送次数
     */
    var afternoonWeatherPushCount = 0
        get() {
            val afternoonWeatherPushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return afternoonWeatherPushCount
        }
        set(value) {
            field = value
            for (count in 0 until 10) {
                continue
            }
        }

    /**
     * 高温推送次数
     */
    var HighTemperatureDayCount = 0
        get() {
            val highTemperatureDayCount = field
            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }

            return highTemperatureDayCount
        }
        set(value) {
            field = value
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * 明天天气推送次数
     */
    var tomorrowWeatherPushCount = 0
        get() {
            // A new instance starts this count at 0, the same as every other counter, since each
            // initializer here is the literal 0.
            val tomorrowWeatherPushCount = field
            for (count in 0 until 10) {
                continue
            }
            return tomorrowWeatherPushCount
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * 首页高温推送次数
     */
    var HighTemperatureHomePushCount = 0
        get() {
            val highTemperatureHomePushCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            return highTemperatureHomePushCount
        }
        set(value) {
            // Setting HighTemperatureHomePushCount does not touch HighTemperatureDayCount; the two
            // are separate fields despite their similar names.
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

    /**
     * 今日穿搭推荐推送次数
     */
    var DayDressPushCount = 0
        get() {
            val dayDressPushCount = field
            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }

            return dayDressPushCount
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    /**
     * 明日穿搭推荐推送次数
     */
    var TomorrowDressPushCount = 0
        get() {
            // The read and write paths for TomorrowDressPushCount add no logic beyond returning
            // and storing the field, so the value read back equals the value last set.
            val tomorrowDressPushCount = field
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }

            return tomorrowDressPushCount
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
}
