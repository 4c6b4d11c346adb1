package com.obraren.weather.setting

import com.obraren.weather.setting.SettingFragment.Companion.withArguments

/**
 * The settings page of the second feature set: the same page as [SettingFragment].
 */
class SettingFragment2 : SettingFragment() {

    companion object {
        fun newInstance(needBottomPadding: Boolean, needTopStatusBar: Boolean, showBackIcon: Boolean): SettingFragment2 =
            SettingFragment2().withArguments(needBottomPadding, needTopStatusBar, showBackIcon)
    }
}
