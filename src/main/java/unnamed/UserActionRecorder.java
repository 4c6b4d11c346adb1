package unnamed;

/**
 * Counts the user's actions by their number (an analytics event each).
 */
public final class UserActionRecorder {

    private UserActionRecorder() {
    }

    public static void record(int action) {
        EventStatistics.onEvent("action_" + action);
    }
}
