package com.obraren.weather.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.obraren.weather.R

/**
 * The settings page of [SettingActivity] or of a tab: [SettingFragment3]'s page, with room above it
 * for the status bar and below it for the tab bar, and a back icon that closes the screen, as its
 * arguments ask.
 */
open class SettingFragment : SettingFragment3() {

    override fun initView() {
        super.initView()
        val args = arguments ?: return
        layoutRootView.setPadding(
            0, if (args.getBoolean(TOP_STATUS_BAR)) BarUtils.getStatusBarHeight() else 0, 0,
            if (args.getBoolean(BOTTOM_PADDING)) resources.getDimensionPixelSize(R.dimen.setting_tab_bar_height) else 0
        )
        val back = layoutRootView.findViewById<View>(R.id.setting_back)
        back.visibility = if (args.getBoolean(BACK_ICON)) View.VISIBLE else View.GONE
        back.setOnClickListener { activity?.finish() }
    }

    companion object {
        private const val BOTTOM_PADDING = "needBottomPadding"
        private const val TOP_STATUS_BAR = "needTopStatusBar"
        private const val BACK_ICON = "showBackIcon"

        internal fun <T : SettingFragment> T.withArguments(
            needBottomPadding: Boolean, needTopStatusBar: Boolean, showBackIcon: Boolean
        ): T = apply {
            arguments = Bundle().apply {
                putBoolean(BOTTOM_PADDING, needBottomPadding)
                putBoolean(TOP_STATUS_BAR, needTopStatusBar)
                putBoolean(BACK_ICON, showBackIcon)
            }
        }

        fun newInstance(needBottomPadding: Boolean, needTopStatusBar: Boolean, showBackIcon: Boolean): SettingFragment =
            SettingFragment().withArguments(needBottomPadding, needTopStatusBar, showBackIcon)
    }
}
