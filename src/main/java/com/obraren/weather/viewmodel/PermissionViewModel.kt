package com.obraren.weather.viewmodel

import androidx.lifecycle.ViewModel
import unnamed.PrefsHelper

/**
 * When the user last denied the location permission (0: not denied).
 */
class PermissionViewModel : ViewModel() {

    fun saveDeniedTime(time: Long) {
        PrefsHelper.putLong(DENIED_TIME_KEY, time)
    }

    fun hasDenied(): Boolean = PrefsHelper.getLong(DENIED_TIME_KEY) > 0

    private companion object {
        const val DENIED_TIME_KEY = "location_denied_time"
    }
}
