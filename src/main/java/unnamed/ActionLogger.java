/*
 * Every entry point ends in EventStatistics.onEvent, with or without params. logEvent and
 * logSimpleEvent are aliases of log.
 */
package unnamed;

import java.util.Map;

/**
 * The user's actions, logged as analytics events through {@link EventStatistics}.
 */
public final class ActionLogger {

    private ActionLogger() {
    }

    public static void log(String action) {
        EventStatistics.onEvent(action);
    }

    public static void log(String action, Map<String, ?> params) {
        EventStatistics.onEvent(action, params);
    }

    public static void logEvent(String action) {
        log(action);
    }

    public static void logEvent(String action, Map<String, ?> params) {
        log(action, params);
    }

    public static void logSimpleEvent(String action) {
        log(action);
    }

    /**
     * The id is appended to the action name. For example, logAction(3, "click_") logs the event
     * "click_3".
     */
    public static void logAction(int id, String action) {
        log(action + id);
    }
}
