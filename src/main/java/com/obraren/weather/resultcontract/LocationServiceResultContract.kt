package com.obraren.weather.resultcontract

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import unnamed.LocationPermissionChecker

/**
 * Opens the device's location settings; the result is whether the location service is on afterwards.
 */
class LocationServiceResultContract : ActivityResultContract<String, Boolean>() {

    private var context: Context? = null

    override fun createIntent(context: Context, input: String?): Intent {
        this.context = context.applicationContext
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        context?.let { LocationPermissionChecker.isServiceEnabled(it) } ?: false
}
