package com.xm.ark.utils;

import com.blankj.utilcode.util.Utils;

/**
 * Sizes in dp, converted to pixels on this device's screen.
 */
public final class PxUtils {

    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
