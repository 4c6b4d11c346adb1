package unnamed;

/**
 * The air quality of a day in words (see {@link AqiLevelFormatter}).
 */
public final class AqiTextUtils {

    private AqiTextUtils() {
    }

    public static String getAqiText(int aqi) {
        return AqiLevelFormatter.getLevelText(aqi);
    }

    public static String getLevelText(int aqi) {
        return AqiLevelFormatter.getLevelText(aqi);
    }
}
