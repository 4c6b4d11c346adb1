package unnamed;

/**
 * How often the pushes locate the user: a fix younger than the interval is used again.
 */
public final class LocationConfig {

    public static final long LOCATION_INTERVAL = 30 * 60 * 1000L;
    public static final String TAG = "location";

    private LocationConfig() {
    }
}
