package unnamed;

/**
 * Whether the app keeps its background service alive, as the push configuration last set it.
 */
public final class ServiceKeeper {

    private static volatile boolean keepAliveEnabled;

    private ServiceKeeper() {
    }

    public static void setKeepAliveEnabled(boolean enabled) {
        keepAliveEnabled = enabled;
    }
}
