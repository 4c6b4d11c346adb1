/*
 * Sets up click handling for six LinearLayout entries in this holder's item view.
 * bindClickListeners computes two values once: a path segment that depends on network state, and a
 * flag from two FeatureToggle checks. Every handler captures both values, so a click uses the
 * state from bind time, not from click time. On click, each handler builds a route around the
 * segment, opens it with PageRouter, logs an event through EventTracker and reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.obraren.keephealth.holder

import android.os.Build
import android.view.View
import android.widget.LinearLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R

import unnamed.EventTracker
import unnamed.FeatureToggle
import unnamed.NetworkUtils2
import unnamed.PageRouter
import unnamed.StringDecoder

/**
 * The itemView handed to BaseHolder must contain all six ids looked up below. findViewById returns
 * null for a missing id, and calling setOnClickListener on that null throws.
 */
class KeepHealthTopHolder(itemView: View) : BaseHolder(itemView) {

    /**
     * Calling this again replaces the earlier listeners, because a view holds only one click
     * listener. It also recomputes the captured segment and flag.
     */
    fun bindClickListeners() {

        // With no network the segment is the empty literal, so each route is just the two decoded
        // pieces placed side by side.
        val weatherNewsSchema = if (NetworkUtils2.isNetworkAvailable()) {
            StringDecoder.decode("")
        } else {
            ""
        }

        // This is true only when both toggles report false. It is passed as the third argument to
        // every navigate call.
        val hasWeatherNews = !FeatureToggle.isSpecialVersion() && !FeatureToggle.isAppShowWeatherNews()

        // Each handler runs three steps in this order: navigate, then log the event, then report
        // the click. The six handlers share that sequence and differ mainly in the view they are
        // attached to.
        itemView.findViewById<LinearLayout>(R.id.llMethod).setOnClickListener {
            PageRouter.navigate(itemView.context, "${StringDecoder.decode("")}${weatherNewsSchema}${StringDecoder.decode("")}", hasWeatherNews, false, "", true)
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            // Passing the clicked view lets the analytics SDK tie the click to this specific
            // entry.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        itemView.findViewById<LinearLayout>(R.id.llSeason).setOnClickListener {
            PageRouter.navigate(itemView.context, "${StringDecoder.decode("")}${weatherNewsSchema}${StringDecoder.decode("")}", hasWeatherNews, false, "", true)
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        itemView.findViewById<LinearLayout>(R.id.llFood).setOnClickListener {
            PageRouter.navigate(itemView.context, "${StringDecoder.decode("")}${weatherNewsSchema}${StringDecoder.decode("")}", hasWeatherNews, false, "", true)
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        itemView.findViewById<LinearLayout>(R.id.llMedicine).setOnClickListener {
            PageRouter.navigate(itemView.context, "${StringDecoder.decode("")}${weatherNewsSchema}${StringDecoder.decode("")}", hasWeatherNews, false, "", true)
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        itemView.findViewById<LinearLayout>(R.id.llHelp).setOnClickListener {
            PageRouter.navigate(itemView.context, "${StringDecoder.decode("")}${weatherNewsSchema}${StringDecoder.decode("")}", hasWeatherNews, false, "", true)
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        // This is the last of the six entries and repeats the same three steps.
        itemView.findViewById<LinearLayout>(R.id.llBlood).setOnClickListener {
            PageRouter.navigate(itemView.context, "${StringDecoder.decode("")}${weatherNewsSchema}${StringDecoder.decode("")}", hasWeatherNews, false, "", true)
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
