/*
 * Turns an event name and a flat key, value, key, value list into an ordered property map, then
 * sends it through EventStatistics.onEvent. Every public method forwards to track. trackState adds
 * a single "state" property; trackSetClick and trackTabSelected send an empty property map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics events: the event name, then its properties as key, value, key, value ...
 * Each goes to {@link EventStatistics}.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void track(String event, Object... keyValues) {
        // LinkedHashMap keeps the properties in the order the caller gave them.
        Map<String, Object> properties = new LinkedHashMap<>();
        // A trailing key without a value is dropped. For example, ("a", 1, "b") has length 3: i=0
        // stores a→1, then at i=2 the test 3 < 3 fails, so "b" is never read.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // String.valueOf turns a null key into "null". A repeated key keeps its first position
            // but takes the later value.
            properties.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        EventStatistics.onEvent(event, properties);
    }

    public static void report(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackEvent(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackEventDetail(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackSimpleEvent(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackClick(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackShow(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackAction(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackDialogClick(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackDialogShow(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackPageShow(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackPageView(String event, Object... keyValues) {
        track(event, keyValues);
    }

    public static void trackSetClick(String event) {
        track(event);
    }

    public static void trackTabSelected(String tab) {
        // The tab name itself is the event name, with no properties.
        track(tab);
    }

    public static void trackState(String event, boolean on) {
        // For example, trackState("x", true) sends event "x" with {state=true}.
        track(event, "state", on);
    }
}
