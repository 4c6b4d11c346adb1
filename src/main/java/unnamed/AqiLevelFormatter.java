package unnamed;

import android.graphics.Color;

/**
 * The air quality index in words and colours: good, moderate, lightly, moderately, heavily and
 * severely polluted.
 */
public final class AqiLevelFormatter {

    private static final String[] LEVELS = {"Good", "Moderate", "Lightly polluted", "Moderately polluted",
            "Heavily polluted", "Severely polluted"};
    private static final int[] COLORS = {0xFF4CAF50, 0xFFFFC107, 0xFFFF9800, 0xFFF44336, 0xFF9C27B0, 0xFF7B1F1F};

    private AqiLevelFormatter() {
    }

    private static int index(int aqi) {
        return WeatherIconHelper.getAqiLevel(aqi, false) - 1;
    }

    public static String getLevelText(int aqi) {
        return LEVELS[index(aqi)];
    }

    public static String labelFor(int aqi) {
        return getLevelText(aqi);
    }

    /** The level and the index: "Good 42". */
    public static String format(int aqi) {
        return getLevelText(aqi) + " " + aqi;
    }

    public static int colorFor(int aqi) {
        return COLORS[index(aqi)];
    }

    static int textColor(int aqi) {
        return index(aqi) == 1 ? Color.DKGRAY : Color.WHITE;
    }
}
