package unnamed;

/**
 * The air quality level in words (see {@link AqiLevelFormatter}).
 */
public final class AqiUtils {

    private AqiUtils() {
    }

    public static String getAqiLevel(int aqi) {
        return AqiLevelFormatter.getLevelText(aqi);
    }
}
