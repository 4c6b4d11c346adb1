/*
 * Runs an automatic location flow for an Activity. It first checks a permission and, if the
 * permission is missing, asks for it through a confirmation dialog. It then checks whether
 * location services are on: if not, it sends the user to a settings screen; if so, it shows a
 * progress dialog while LocationHelper requests a position. A successful result is passed to the
 * caller's ExceptionHandler. A failed result opens a failure dialog whose retry button restarts
 * the request, with startDialog and retryCount shared across these callbacks.
 */
package com.obraren.weather.utils.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.blankj.utilcode.util.PermissionUtils
import com.obraren.location.bean.LocationModel
import com.obraren.location.dialog.AskLocationDialog
import com.obraren.location.dialog.LocationFailedDialog
import com.obraren.location.dialog.StartLocationDialog
import unnamed.EventTracker
import unnamed.ExceptionHandler
import unnamed.LocationCallback
import unnamed.LocationHelper
import unnamed.StringDecoder
import unnamed.Task
import unnamed.UnitResult

/**
 * 自动定位管理器
 */
class AutoLocationManager {

    companion object {
        init {
            StringDecoder.decode("")
        }

        private var instance: AutoLocationManager?=null
        @JvmName("instanceValue") get() {
            return field
        }
        private set(value) {
            field=value
        }

        /**
         * Returns the stored instance when one is set; otherwise it constructs and returns a new
         * manager without storing it.
         */
        fun getInstance(): AutoLocationManager {
            return if (instanceOrNull() == null) {
                AutoLocationManager()
            } else {
                instanceOrNull() ?: throw NullPointerException(StringDecoder.decode(""))
            }
        }

        private fun instanceOrNull(): AutoLocationManager? {
            return instance
        }
    }

    /**
     * retryCount counts retries started from the failure dialog. For example, the first failure
     * (count 0) shows the failure dialog, and pressing retry raises the count to 1. A second
     * failure then fails the `< 1` check, so only the progress dialog is dismissed and no further
     * dialog appears.
     */
    private var retrying: Boolean = false
    private var retryCount = 0
    /**
     * Holds the dialog most recently created by showStartDialog, so the dismiss calls only affect
     * that latest dialog.
     */
    private var startDialog: StartLocationDialog? = null

    /**
     * Only the granted branch of the permission request continues into the location steps. Denial
     * or cancellation ends the flow without calling result.
     */
    fun startAutoLocation(
        activity: Activity,
        ipLocation: Boolean = false,
        nearbyLocation: Boolean = false,
        result: ExceptionHandler<LocationModel, UnitResult>
    ) {
        val granted = PermissionUtils.isGranted(StringDecoder.decode(""))
        if (!granted) {
            requestPermission(activity,{
                startLocation(activity, ipLocation, nearbyLocation, result)
            },{

            },{

            })
        } else {
            locateOrAsk(activity, ipLocation, nearbyLocation, result)
        }
    }

    private fun startLocation(
        activity: Activity,
        ipLocation: Boolean,
        nearbyLocation: Boolean,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        locateOrAsk(activity, ipLocation, nearbyLocation, callback)
    }

    private fun locateOrAsk(
        activity: Activity,
        ipLocation: Boolean,
        nearbyLocation: Boolean,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        // The handler is only reached through the enabled branch. When location is off, the user
        // is asked to turn it on and the flow stops here.
        if (isLocationEnabled(activity)) {
            showStartDialog(activity, callback)
        } else {
            showAskLocationDialog(activity)
        }
    }

    fun isLocationEnabled(context: Context): Boolean {
        // The `as` cast throws if the system service is missing or is not a LocationManager.
        val locationManager = context.getSystemService(StringDecoder.decode("")) as LocationManager
        // Either provider being on counts as enabled
        val providerEnabled = locationManager.isProviderEnabled(StringDecoder.decode("")) ||
            locationManager.isProviderEnabled(StringDecoder.decode(""))
        return providerEnabled
    }

    private fun showAskLocationDialog(activity: Activity) {
        val dialog = AskLocationDialog(activity)
        // Confirming this dialog starts an intent with request code 10002, so its result returns
        // to the activity under that code.
        dialog.setCallback(AskLocationCallback(activity))
        dialog.show()
    }

    fun showStartDialog(
        activity: Activity,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        // Each call replaces the previous reference. Tapping the dialog skips ahead to the failure
        // dialog, which offers a retry.
        startDialog = StartLocationDialog(activity)
        startDialog?.setListener { onStartDialogClick(activity, callback) }
        startDialog?.show()

        // The dialog is shown before the request starts, so any callback, even an immediate one,
        // can find and dismiss it.
        val locationLoader = LocationHelper.getInstance(activity)
        locationLoader.requestLocation(object : LocationCallback {
            override fun onSuccess(model: LocationModel) {
                // Sets the status text and dismisses the dialog before the model is handed to the
                // caller's handler.
                getStartDialog()?.setStatusText(
           StringDecoder.decode(""))
                dismissStartDialog()
                callback.invoke(model)
            }

            override fun onError() {
                dismissStartDialog()
                if (getRetryCount() < 1) {
                    setRetrying(true)
                    showLocationFailed(activity, callback)
                } else {
                    dismissStartDialog()
                }
            }

            // Behaves exactly like onError; the message is not used.
            override fun onFailure(msg: String) {
                dismissStartDialog()
                if (getRetryCount() < 1) {
                    setRetrying(true)
                    showLocationFailed(activity, callback)
                } else {
                    dismissStartDialog()
                }
            }
        }
        )
    }

    private fun onStartDialogClick(
        activity: Activity,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        showLocationFailedDialog(activity, callback)
    }

    private fun showLocationFailedDialog(
        activity: Activity,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        val dialog = LocationFailedDialog(activity)
        // Pressing retry goes through retryLocation, which raises the retry count before
        // requesting the location again.
        dialog.setOnRetryListener { retryLocation(activity, callback) }
        dialog.show()
    }

    private fun retryLocation(
        activity: Activity,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        // The count is raised before the new request, so a failure on that request sees the
        // updated value.
        retryCount++
        showStartDialog(activity, callback)
    }

    private fun dismissDialog() {
        startDialog?.dismiss()
    }

    private fun dismissStartDialog() {
        dismissDialog()
    }

    private fun getStartDialog(): StartLocationDialog? {
        return startDialog
    }

    private fun getRetryCount(): Int {
        return retryCount
    }

    private fun showLocationFailed(
        activity: Activity,
        callback: ExceptionHandler<LocationModel, UnitResult>
    ) {
        showLocationFailedDialog(activity, callback)
    }

    private fun setRetrying(value: Boolean) {
        retrying = value
    }

    private fun requestPermission(
        activity: Activity,
        onGranted: Task<UnitResult>,
        onDenied: Task<UnitResult>,
        onCancelled: Task<UnitResult>
    ) {
        // Confirming requests two permissions through PermissionUtils and routes the outcome to
        // PermissionCallback. Cancelling runs onCancelled instead.
        val dialog = AskLocationDialog(activity)
        dialog.setCallback(object : AskLocationDialog.Callback {
            override fun onConfirm() {
                PermissionUtils.permission(
             StringDecoder.decode(""),             StringDecoder.decode("")                ).callback(
                        PermissionCallback(this@AutoLocationManager, onGranted, onDenied)
                    )
                    .request()
            }

            override fun onCancel() {
                onCancelled()
            }
        })
        dialog.show()
    }

    /**
     * Records a tracking event for each outcome, then runs the matching task. On a grant, it also
     * marks the manager as retrying before onGranted continues the location flow.
     */
    class PermissionCallback(
        private val manager: AutoLocationManager,
        private val grantedCallback: Task<UnitResult>,
        private val deniedCallback: Task<UnitResult>
    ) : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            EventTracker.track(
                 StringDecoder.decode(""),                StringDecoder.decode(""),                StringDecoder.decode(""),                StringDecoder.decode(""),                StringDecoder.decode("")
            )
            manager.setRetrying(true)
            grantedCallback()
        }

        override fun onDenied() {
            EventTracker.track(
                    StringDecoder.decode(""),                    StringDecoder.decode(""),                    StringDecoder.decode(""),                    StringDecoder.decode(""),                    StringDecoder.decode("")
            )
            deniedCallback()
        }

    }

    internal class AskLocationCallback(private val activity: Activity) : AskLocationDialog.Callback {
         override fun onConfirm() {
            val intent = Intent( StringDecoder.decode(""))
            activity.startActivityForResult(intent, 10002)
        }

        override fun onCancel() {
            // nothing
        }
    }

}
