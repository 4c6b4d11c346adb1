package com.xm.ark.base.utils.thread;

/**
 * Runs work on the main (UI) thread, under this package root
 * (see com.obraren.sceneadsdk.base.utils.thread.ThreadUtils).
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void runInUIThread(Runnable runnable) {
        com.obraren.sceneadsdk.base.utils.thread.ThreadUtils.runInUIThread(runnable);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        com.obraren.sceneadsdk.base.utils.thread.ThreadUtils.runInUIThreadDelayed(runnable, delayMillis);
    }
}
