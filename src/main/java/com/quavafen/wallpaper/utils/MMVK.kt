package com.quavafen.wallpaper.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Once-flags of the wallpaper pages (preference file `mmvk`): [check] tells whether a key was
 * checked before, and marks it checked.
 */
object MMVK {
    fun check(key: String): Boolean {
        val prefs = Utils.getApp().getSharedPreferences("mmvk", Context.MODE_PRIVATE)
        val seen = prefs.getBoolean(key, false)
        prefs.edit().putBoolean(key, true).apply()
        return seen
    }
}
