/*
 * Sends analytics events to the Sensors SDK's shared instance. Every overload here ends in
 * onEvent(String, Map), which wraps the properties in a JSONObject and calls track with the event
 * name.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

/**
 * The app's event statistics: each event goes to the Sensors analytics SDK with its properties.
 */
public final class EventStatistics {

    private EventStatistics() {
    }

    public static void onEvent(String event) {
        onEvent(event, (Map<String, ?>) null);
    }

    public static void onEvent(String event, Map<String, ?> values) {
        // A null map is passed on as null properties, not as an empty JSONObject, so an event sent
        // without properties carries none.
        SensorsDataAPI.sharedInstance().track(event, values == null ? null : new JSONObject(values));
    }

    /**
     * The params must not be null, because toMap is called on them before anything is sent.
     */
    public static void onEvent(String event, StatisticsParams params) {
        onEvent(event, params.toMap());
    }

    public static void recordEvent(String event) {
        onEvent(event);
    }

    public static void track(String event) {
        onEvent(event);
    }

    public static void track(String event, Map<String, ?> values) {
        onEvent(event, values);
    }

    public static void trackClick(String event) {
        onEvent(event);
    }
}
