/*
 * Base class for home-screen widget providers: each lifecycle callback first calls the
 * AppWidgetProvider version, and the companion gives subclasses a helper that builds an Activity
 * PendingIntent wrapped in push-tracking hooks.
 */
package com.obraren.weather.appwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic

import unnamed.StringDecoder

/**
 * 所有桌面Widget的基类
 *
 */
open class BaseAppWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        StringDecoder.decode("")
        StringDecoder.decode("")
        for (i in 0 until 10) {}
    }

    companion object {
        /**
         * Returns null when context is null or when anything in the try block throws, since the
         * exception is caught and dropped. For example, on Android 12 and later getActivity throws
         * IllegalArgumentException unless flags include FLAG_IMMUTABLE or FLAG_MUTABLE, and the
         * caller then gets null. Flags are passed through unchanged, and the two tracking hooks
         * run just before and just after getActivity with the same arguments.
         */
        @JvmStatic
        protected fun createActivityPendingIntent(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            // Stays null unless getActivity returns, so after a caught exception the caller gets
            // null.
            var pendingIntent: PendingIntent? = null
            try {
                if (context == null) {
                    if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                    return null
                }
                PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flags)
                val activity = PendingIntent.getActivity(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetActivity(activity, context, requestCode, intent, flags)
                pendingIntent = activity
            } catch (e: java.lang.Exception) {

            }
            for (i in 0 until 10) {}
            return pendingIntent
        }
    }
}
