/*
 * Static helpers that run Runnables on the main thread through one shared Handler on the main
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or later.
 */
public final class HandlerUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void post(Runnable work) {
        MAIN.post(work);
    }

    /**
     * The delay counts from now. Passing the same Runnable instance to removeCallbacks cancels it
     * while it is still pending.
     */
    public static void postDelayed(Runnable work, long delayMillis) {
        MAIN.postDelayed(work, delayMillis);
    }

    public static void removeCallbacks(Runnable work) {
        if (work != null) {
            MAIN.removeCallbacks(work);
        }
    }

    public static void runOnUiThread(Runnable work) {
        // On the main thread the work runs at once, before this returns. From any other thread it
        // is only queued, so the caller cannot assume it has finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            MAIN.post(work);
        }
    }
}
