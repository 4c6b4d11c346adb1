package com.xm.ark.base.utils.log;

/**
 * The SDK's log under this package root (see com.obraren.sceneadsdk.base.utils.log.LogUtils).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static boolean isLogEnable() {
        return com.obraren.sceneadsdk.base.utils.log.LogUtils.isLogEnable();
    }
}
