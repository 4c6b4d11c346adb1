package unnamed;

import android.util.Log;

/**
 * Debug logging of the alarm clock.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }
}
