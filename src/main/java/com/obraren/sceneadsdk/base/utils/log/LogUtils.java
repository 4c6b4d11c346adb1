package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

/**
 * The SDK's log: each line goes to the Android log under its tag (the SDK's own when none is given).
 */
public final class LogUtils {

    private static final String TAG = "sceneadsdk";

    private LogUtils() {
    }

    public static boolean isLogEnable() {
        return true;
    }

    private static String tag(String tag) {
        return tag == null ? TAG : tag;
    }

    public static void logv(String tag, String msg) {
        Log.v(tag(tag), String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logi(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }
}
