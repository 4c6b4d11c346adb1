package unnamed;

/**
 * Analytics events with their properties (see {@link EventTracker}).
 */
public final class StatisticsTracker {

    private StatisticsTracker() {
    }

    public static void track(String event, Object... keyValues) {
        EventTracker.track(event, keyValues);
    }

    public static void trackEvent(String event, Object... keyValues) {
        EventTracker.track(event, keyValues);
    }
}
