package unnamed;

/**
 * EventBus event: the located city page started loading (locating), or finished (with an exact
 * location or not).
 */
public class LocationUpdateEvent {

    private final boolean locating;
    private final boolean exactLocation;

    public LocationUpdateEvent(boolean locating, boolean exactLocation) {
        this.locating = locating;
        this.exactLocation = exactLocation;
    }

    public boolean isLocating() {
        return locating;
    }

    public boolean isExactLocation() {
        return exactLocation;
    }
}
