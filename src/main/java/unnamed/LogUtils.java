/*
 * Static pass-throughs to Android's Log: log writes at debug level, i at info level.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log lines.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
