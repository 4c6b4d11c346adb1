/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): its configuration counts
 * as loaded (it configures no network), so a callback registered for it is never needed.
 */
package com.bytedance.msdk.api;

public final class TTAdsSdk {

    private TTAdsSdk() {
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callback.configLoad();
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
    }
}
