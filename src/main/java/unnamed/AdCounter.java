package unnamed;

/**
 * How many interstitial ads the main screen has shown since the app started.
 */
public final class AdCounter {

    public static int showCount;

    private AdCounter() {
    }
}
