package unnamed;

import android.util.Log;

/**
 * Debug logging of the wallpaper pages' ad flows.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
