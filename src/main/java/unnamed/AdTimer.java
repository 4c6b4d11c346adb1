package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Named stopwatches: how long ago each was started.
 */
public final class AdTimer {

    private static final Map<String, Long> STARTED = new HashMap<>();

    private AdTimer() {
    }

    public static synchronized void startTimer(String name) {
        STARTED.put(name, SystemClock.elapsedRealtime());
    }

    /** Milliseconds since the named stopwatch started, 0 if it never did. */
    public static synchronized long getDuration(String name) {
        Long start = STARTED.get(name);
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }
}
