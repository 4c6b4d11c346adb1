package unnamed;

/**
 * Reports the reward alert shown on a wallpaper page, by the page's kind (1 live, others static).
 */
public final class WallpaperTypeHelper {

    private static final WallpaperTypeHelper INSTANCE = new WallpaperTypeHelper();

    private WallpaperTypeHelper() {
    }

    public static WallpaperTypeHelper getInstance() {
        return INSTANCE;
    }

    public void handleTypeOne() {
        EventTracker.track("wallpaper_reward_alert", "type", 1);
    }

    public void handleOtherType() {
        EventTracker.track("wallpaper_reward_alert", "type", 2);
    }
}
