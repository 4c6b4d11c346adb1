package unnamed;

/**
 * The statistics event of a wallpaper page's ad request that reached its answer.
 */
public final class AdStatHelper {

    private AdStatHelper() {
    }

    public static void record() {
        EventStatistics.onEvent("wallpaper_ad");
    }
}
