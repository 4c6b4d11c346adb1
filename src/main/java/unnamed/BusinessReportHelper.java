package unnamed;

/**
 * Reports that a business screen was called (an analytics event).
 */
public final class BusinessReportHelper {

    private BusinessReportHelper() {
    }

    public static void reportBusinessCall(String business, String call) {
        EventTracker.track(business, "call", call);
    }
}
