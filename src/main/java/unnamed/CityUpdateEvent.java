package unnamed;

/**
 * EventBus event: the saved cities changed.
 */
public class CityUpdateEvent {

    private final boolean updated;

    public CityUpdateEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
