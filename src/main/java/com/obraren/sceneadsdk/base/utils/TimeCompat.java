package com.obraren.sceneadsdk.base.utils;

/**
 * The time the SDK stamps its requests with.
 */
public final class TimeCompat {

    private TimeCompat() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
