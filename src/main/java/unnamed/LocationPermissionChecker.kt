package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.blankj.utilcode.util.Utils

/**
 * Whether the app may locate the user: the location permission, and the device's location service.
 */
object LocationPermissionChecker {

    fun hasPermission(): Boolean = hasPermission(Utils.getApp())

    fun hasPermission(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun hasLocationPermission(activity: Activity): Boolean = hasPermission(activity)

    /** The device's location service is on (one of its providers is). */
    fun isServiceEnabled(context: Context): Boolean {
        val manager = context.getSystemService(LocationManager::class.java) ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun isLocationServiceEnabled(context: Context): Boolean = isServiceEnabled(context)

    fun isLocationServiceEnabled(): Boolean = isServiceEnabled(Utils.getApp())

    fun isLocationEnabled(context: Context): Boolean = isServiceEnabled(context)
}
