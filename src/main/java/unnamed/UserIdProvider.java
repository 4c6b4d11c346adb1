package unnamed;

/**
 * The prefix of the user id the app gives ad networks (the prefix, then the device's id).
 */
public final class UserIdProvider {

    private UserIdProvider() {
    }

    public static String getUserIdPrefix() {
        return "weather";
    }
}
