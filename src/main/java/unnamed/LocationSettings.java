package unnamed;

/**
 * Whether a location request is running now (see {@link LocationHelper}).
 */
public final class LocationSettings {

    private static final LocationSettings INSTANCE = new LocationSettings();
    private volatile boolean locating;

    private LocationSettings() {
    }

    public static LocationSettings getInstance() {
        return INSTANCE;
    }

    public boolean isLocating() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }
}
