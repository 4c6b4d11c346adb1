/*
 * Wraps a click listener so that a second click on the same view within one second is dropped,
 * while every click, dropped or not, is still reported to the Sensors Data auto-track helper.
 */
package com.obraren.weather.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 防抖View Click事件
 */

public abstract class DelayClickListener implements View.OnClickListener {

    public long lastClickTime;
    public View lastClickedView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if (!isRepeatClick(view)) {
            onDebouncedClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * The window counts from the last accepted click, not the last tap: clicks at 0, 600 and 1100
     * ms pass, drop, pass.
     */
    public final boolean isRepeatClick(View v) {
        if (lastClickedView != v) {
            lastClickedView = v;
            lastClickTime = System.currentTimeMillis();
            return false;
        }

        long now = System.currentTimeMillis();
        if ((now - lastClickTime) <= 1000 && (now - lastClickTime) >= 0) {
            return true;
        }

        lastClickTime = now;
        return false;
    }

    /**
     * 防抖后的点击事件，做事件点击相应处理
     *
     * @param v 被点击的view
     */
    public abstract void onDebouncedClick(View v);

}
