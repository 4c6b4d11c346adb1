/*
 * Opens the settings screen, reachable through ARouter at /setting/SettingActivity, by inflating a
 * single fragment container and placing one settings fragment in it.
 */
package com.obraren.weather.setting

import android.os.Build
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R

import unnamed.FeatureToggle

@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseLoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // SettingFragment2 is used only when neither feature toggle reports off; if either one is
        // off, SettingFragment is shown instead, with identical arguments.
        val settingFragment: LayoutBaseFragment =
            if (!FeatureToggle.isFeatureOneOff() && !FeatureToggle.isFeatureTwoOff()) {
                SettingFragment2.newInstance(
                    needBottomPadding = false,
                    needTopStatusBar = true,
                    showBackIcon = true
                )
            } else {
                SettingFragment.newInstance(
                    needBottomPadding = false,
                    needTopStatusBar = true,
                    showBackIcon = true
                )
            }
        // Adding only when there is no saved state keeps a second fragment from stacking over the
        // one the FragmentManager restores after recreation; commitAllowingStateLoss does not
        // throw if state was already saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, settingFragment, "")
            .commitAllowingStateLoss()

        if (android.os.Build.BRAND.equals("noah")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println("code to eat roast chicken")
        }
    }
}
