/*
 * Runs a location access flow that ends by calling report with 1 after success or 0 otherwise,
 * then finishing. report is called on jumpUrl, or on a fallback string when jumpUrl is empty.
 * initData chains three checks in order: location service, permanent denial, then permission
 * request. Each check returns true when it has taken over the flow, so a later check runs only
 * after the earlier one returns false. Outcomes arrive later through dialog listeners, the
 * PermissionUtils callback, the result launcher registered in initView, or onResume after a trip
 * to the app settings page.
 */
package com.obraren.weather

import android.graphics.Color
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.obraren.location.dialog.AskLocationDialog
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.weather.databinding.ActivityPermissionBinding
import com.obraren.weather.resultcontract.LocationServiceResultContract
import com.obraren.weather.viewmodel.PermissionViewModel
import kotlin.jvm.JvmField
import unnamed.EventTracker
import unnamed.FeatureToggle
import unnamed.LocationPermissionChecker
import unnamed.PrefsHelper
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.hide
import unnamed.report
import unnamed.setOnClick

/**
 * 申请位置权限页面
 *
 */
@Route(path = "/weather/PermissionActivity")
class LocationPermissionActivity : AbstractActivity<ActivityPermissionBinding>() {

    /**
     * Holds the denial record: saveDeniedTime(0) clears it, a denial stores the current time, and
     * handlePermanentDenial reads hasDenied.
     */
    private val permissionViewModel by viewModels<PermissionViewModel>()
    private var dialog: AskLocationDialog? = null
    /**
     * Set only when the user confirms the settings dialog. onResume resets it, so each return from
     * settings is evaluated once.
     */
    private var returnedFromSettings = false
    /**
     * Null until initView registers it; the safe call in onConfirm then launches nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Filled from intent extras. When true and needsLocationPermission holds,
     * handlePermissionRequest opens the settings dialog instead of finishing.
     */
    @Autowired
    @JvmField
    var forceSettings: Boolean = false

    /**
     * Passed to report on every exit; when it is empty, a decoded fallback string is reported
     * instead.
     */
    @Autowired
    @JvmField
    var jumpUrl: String = ""

    /**
     * Passed into every EventTracker.track call made by this screen.
     */
    @Autowired
    @JvmField
    var source: String = ""

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPermissionBinding.inflate(inflater)

    /**
     * The whole array goes to PermissionUtils, while only the second entry is checked for
     * rationale.
     */
    private val permissions = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    override fun initData() {

        // 检查位置服务是否开启
        if (!showLocationServiceDialog()) {
            if (!handlePermanentDenial()) {
                if (!handlePermissionRequest()) {
                    // All three checks return false only when the service is enabled and the
                    // permission is already held, because handlePermissionRequest returns false in
                    // no other case. So the denial record is cleared and the exit reports 1.
                    permissionViewModel.saveDeniedTime(0)
                    jumpUrl.let {
                        if (it.isNotEmpty()) {
                            it.report(1)
                        } else {
                            StringDecoder.decode("").report(1)
                        }
                    }
                    finish()
                }
            }
        }
    }

    /**
     * 显示打开定位服务对话框
     * @return 是否显示了对话框，如果返回true则中断其他权限检查
     */
    private fun showLocationServiceDialog(): Boolean {
        // Returns true whenever the service is off, which postpones all permission checks until
        // onLocationServiceResult runs.
        if (!LocationPermissionChecker.isServiceEnabled(this)) {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
            dialog =
                AskLocationDialog(
                    this
                ).apply {
                    setTexts(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )

                    setListener(object : AskLocationDialog.Listener {
                        override fun onConfirm() {
                            // The result of this launch is delivered to onLocationServiceResult
                            // through the callback registered in initView.
                            permissionLauncher?.launch("")
                        }

                        override fun onCancel() {
                            // finish only schedules closing, so the tracking call after it still
                            // runs.
                            finishWithoutPermission()
                            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), this@LocationPermissionActivity.source)
                        }
                    })
                }
            dialog?.show()
            return true
        }
        return false
    }

    /**
     * Decision order, traced: if needsLocationPermission holds, the result is report 0 regardless
     * of isEnabled. If the service is on and the permission is held, it reports 1. If the service
     * is on without the permission, handlePermissionRequest is called. That call always returns
     * true here, because the first branch already ruled out needsLocationPermission. So the final
     * else is reached only when isEnabled is false.
     */
    private fun onLocationServiceResult(isEnabled: Boolean) {
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(if (isEnabled) "" else ""),
            StringDecoder.decode(""), source
        )

        if (needsLocationPermission()) {
            jumpUrl.let {
                if (it.isNotEmpty()) {
                    it.report(0)
                } else {
                    StringDecoder.decode("").report(0)
                }
            }
            finish()
        } else if (isEnabled && LocationPermissionChecker.hasPermission()) {
            finishWithGranted()
        } else if (isEnabled && handlePermissionRequest()) {
            // the permission request's answer reports and finishes
        } else {
            finishWithoutPermission()
        }
    }

    // 处理权限请求
    private fun handlePermissionRequest(): Boolean {
        // Every path inside this block returns true, because it has finished, shown a dialog, or
        // started an asynchronous request. The method returns false only when the permission is
        // already held.
        if (!LocationPermissionChecker.hasPermission()) {

            // 强制去设置页
            if (needsLocationPermission() && forceSettings) {
                showAppSettingsDialog()
                return true
            } else if (needsLocationPermission()) {
                jumpUrl.let {
                    if (it.isNotEmpty()) {
                        it.report(0)
                    } else {
                        StringDecoder.decode("").report(0)
                    }
                }
                finish()
                return true
            }

            PrefsHelper.mark(StringDecoder.decode(""))
            // The screen is recolored and the skip button hidden just before the system prompt
            // appears.
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.skipButton.hide()
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
            // The callbacks fire after this method has returned. onGranted clears the denial
            // record and reports 1. onDenied stores the current time, which handlePermanentDenial
            // later consults through hasDenied, and reports 0.
            PermissionUtils.permission(*permissions)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source, StringDecoder.decode(""), StringDecoder.decode(""))
                        permissionViewModel.saveDeniedTime(0)
                        finishWithGranted()
                    }

                    override fun onDenied() {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            source,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        permissionViewModel.saveDeniedTime(System.currentTimeMillis())
                        finishWithoutPermission()
                    }
                }).request()
            // Returns true at once so initData stops. The callback above decides the outcome.
            return true
        }
        return false
    }

    /**
     * Shared exit for every failure or cancel path; it reports 0.
     */
    private fun finishWithoutPermission() {
        jumpUrl.let {
            if (it.isNotEmpty()) {
                it.report(0)
            } else {
                StringDecoder.decode("").report(0)
            }
        }
        finish()
    }

    // 显示权限设置对话框
    private fun showAppSettingsDialog() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        dialog = AskLocationDialog(this).apply {
            setTexts(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode(""))
            setListener(object : AskLocationDialog.Listener {
                override fun onConfirm() {
                    // Must be set before leaving, otherwise onResume would not evaluate the result
                    // on return.
                    returnedFromSettings = true
                    AppUtils.launchAppDetailsSettings()
                }

                override fun onCancel() {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
                    finishWithoutPermission()
                }
            })
        }
        dialog?.show()
    }

    override fun initView() {
        StatusBarHelper.setLightMode(this, true)

        binding.titleText.text = StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode("")
        // Tapping the root layout finishes directly, without the report calls that the other exits
        // make.
        binding.rootLayout.setOnClick { finish() }

        // LocationServiceResultContract yields a Boolean that is passed straight to
        // onLocationServiceResult.
        permissionLauncher = registerForActivityResult(LocationServiceResultContract()) { isEnabled ->
            onLocationServiceResult(isEnabled)
        }
    }

    private fun needsLocationPermission(): Boolean {
        // True only when the preference key is absent and at least one toggle check passes. The &&
        // evaluates the toggles only when the key is absent.
        return !PrefsHelper.contains(StringDecoder.decode("")) && (FeatureToggle.isEnabledOne() || FeatureToggle.isEnabledTwo() || StringDecoder.decode("") == FeatureToggle.getVariant())
    }


    override fun onResume() {
        super.onResume()
        if (returnedFromSettings) {
            returnedFromSettings = false
            // 检查权限和定位服务状态
            EventTracker.track(
                StringDecoder.decode(
                    "",
                ),
                StringDecoder.decode(
                    "",
                ),
                StringDecoder.decode(
                    "",
                ),
                StringDecoder.decode(
                    "",
                ),
                StringDecoder.decode(
                    "",
                ),
                StringDecoder.decode(
                    "",
                ),
                StringDecoder.decode(if (LocationPermissionChecker.hasPermission()) "" else ""),
                StringDecoder.decode(
                    "",
                ),
                source,
            )
            // Both conditions are required. For example, granting the permission in settings while
            // the location service is off still reports 0.
            if (LocationPermissionChecker.hasPermission() && LocationPermissionChecker.isServiceEnabled(
                    this
                )
            ) {
                finishWithGranted()
            } else {
                finishWithoutPermission()
            }
        }
    }

    /**
     * Returns true only when the permission is missing, a denial is recorded and no rationale
     * would be shown. shouldShowRequestPermissionRationale is also false before the first request,
     * so the hasDenied check keeps a first-time user on the normal request path.
     */
    private fun handlePermanentDenial(): Boolean {
        if (LocationPermissionChecker.hasPermission()) {
            return false
        }
        if (!permissionViewModel.hasDenied()) return false
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])) {
            showAppSettingsDialog()
            return true
        }
        return false
    }


    /**
     * Success exit, which reports 1 before finishing.
     */
    private fun finishWithGranted() {
        jumpUrl.let {
            if (it.isNotEmpty()) {
                it.report(1)
            } else {
                StringDecoder.decode("").report(1)
            }
        }
        finish()
    }

}
