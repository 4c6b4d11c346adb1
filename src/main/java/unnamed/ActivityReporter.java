/*
 * One shared instance is used, and getInstance and of ignore their context. Each report sends one
 * "activity_entrance" event holding the entrance and the source. recordEntrance is the same call.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the entrance and source that opened a page of a campaign to the app's statistics.
 */
public final class ActivityReporter {

    private static final ActivityReporter INSTANCE = new ActivityReporter();

    private ActivityReporter() {
    }

    public static ActivityReporter getInstance(Context context) {
        return INSTANCE;
    }

    public static ActivityReporter of(Context context) {
        return INSTANCE;
    }

    public void report(String entrance, String source) {
        Map<String, String> values = new HashMap<>();
        // HashMap accepts null, so a null entrance or source is passed on as a null value.
        values.put("activity_entrance", entrance);
        values.put("activity_source", source);
        EventStatistics.onEvent("activity_entrance", values);
    }

    public void recordEntrance(String entrance, String source) {
        report(entrance, source);
    }
}
