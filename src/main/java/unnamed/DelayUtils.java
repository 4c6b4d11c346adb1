/*
 * Runs a runnable on an unbounded cached thread pool for background work, or on the main looper's
 * queue, either now or after a delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background thread, or on the main thread now or later.
 */
public final class DelayUtils {

    /**
     * A cached pool makes threads as needed, reuses idle ones and has no upper limit on their
     * number.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private DelayUtils() {
    }

    private static Handler main() {
        // A new Handler is made on each call, but all of them post to the same main queue.
        return new Handler(Looper.getMainLooper());
    }

    /** Runs the work on a background thread. */
    public static void execute(Runnable work) {
        BACKGROUND.execute(work);
    }

    public static void post(Runnable work) {
        main().post(work);
    }

    public static void postDelayed(Runnable work, long delayMillis) {
        main().postDelayed(work, delayMillis);
    }

    public static void runOnMain(Runnable work) {
        // On the main thread the work runs inline and synchronously; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            post(work);
        }
    }

    public static void runOnMainDelayed(Runnable work, long delayMillis) {
        // The work is always queued on the main thread, even when the call comes from it.
        postDelayed(work, delayMillis);
    }

    public static void runDelayed(Runnable work, long delayMillis) {
        postDelayed(work, delayMillis);
    }
}
