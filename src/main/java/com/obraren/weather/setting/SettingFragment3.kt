/*
 * Shows a settings page with the app name and rows for feedback, policy, sharing and a hidden
 * debug entry. lazyFetchData binds the inflated root to SettingActivity3Binding and only then
 * calls initView, which wires each row's click handler; calling initView first would find binding
 * null and wire nothing. initView is open, so subclasses can replace the wiring. A counter kept in
 * this fragment opens TestDebugActivity after ten taps on one row.
 */
package com.obraren.weather.setting

import android.content.Intent
import android.os.Build
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tools.debug.TestDebugActivity
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.databinding.SettingActivity3Binding

import unnamed.ClickTracker
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.bindClick

open class SettingFragment3 : LayoutBaseFragment() {

    /**
     * Must name the layout that SettingActivity3Binding.bind expects, since bind throws when
     * required views are missing from the root.
     */
    override fun getLayoutId(): Int {
        val settingActivity3 = R.layout.setting_activity3
        for (count in 0 until 10) {
            continue
        }

        return settingActivity3
    }

    /**
     * 点击次数
     */
    private var clickCount = 0
        set(value) {
            // Counts taps on clickItem; the count is kept only in this field, so it starts again
            // at 0 whenever a new fragment instance is created.
            field = value

            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }
        get() {
            val clickCount = field
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            return clickCount
        }

    private var binding: SettingActivity3Binding? = null

    override fun lazyFetchData() {
        super.lazyFetchData()
        // The binding is created here rather than at view creation, so every binding?. call in
        // initView depends on this step running first.
        binding = SettingActivity3Binding.bind(layoutRootView)
        initView()
        if (android.os.Build.BRAND.equals("noah")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println("code to eat roast chicken")
        }
    }

    open fun initView() {
        binding?.appNameView?.text = AppUtils.getAppName()
        // 反馈点击
        binding?.feedbackItem.bindClick {
            // Each of the three rows follows the same order: open the target page or record the
            // click first, then log an event through EventTracker.
            FunctionEntrance.launchUserFeedBackActivity(activity)
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        // 隐私政策&协议点击
        binding?.policyItem.bindClick {
            FunctionEntrance.launchPolicyPage(activity)
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )

            for (count in 0 until 10) {
                continue
            }
        }

        // 分享点击
        binding?.shareItem.bindClick {
            ClickTracker.trackClick(
                StringDecoder.decode(""),
                activity
            )
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (0x4000000.toLong() > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        binding?.clickItem.bindClick {
            // Example: taps one to nine only raise clickCount; the tenth makes it 10, it drops
            // back to 0 and the debug activity starts, so another ten taps are needed to open it
            // again.
            clickCount += 1
            if (clickCount >= 10) {
                clickCount = 0
                // 10 进入调试页面
                startActivity(
                    Intent(
                        requireActivity(),
                        TestDebugActivity::class.java
                    )
                )
            }

            if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println("code to eat roast chicken")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    private fun clearViews() {
        // Empties viewCache when the view is torn down, so no cached View outlives the view
        // hierarchy it came from.
        viewCache.clear()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
