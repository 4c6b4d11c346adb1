package com.alpha.io.util;

import android.app.Activity;

/**
 * Stands in for the plug-in proxy framework's orientation fix (no registry serves the framework):
 * the fix is for a system bug of Android 8.0's translucent activities, which this host (API 35) has
 * not, so nothing is changed.
 */
public final class HookUtils {

    private HookUtils() {
    }

    public static void hookOrientation(Activity activity) {
    }
}
