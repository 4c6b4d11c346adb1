package unnamed;

/**
 * Keeps the time the user last saw fresh weather, for the analytics of use.
 */
public final class StatsManager {

    private static final StatsManager INSTANCE = new StatsManager();
    private long lastRefresh;

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
    }
}
