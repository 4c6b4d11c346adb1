/*
 * Static shortcuts for the header card's warning and air quality visuals: each method hands its
 * arguments unchanged to the matching WeatherIconHelper method and returns its answer, so the two
 * stay in step only through these calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The warning and air quality pictures of the header card (see {@link WeatherIconHelper}).
 */
public final class WeatherUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private WeatherUtils() {
    }

    public static int getWarningLevel(String code) {
        return WeatherIconHelper.getWarningLevel(code);
    }

    public static int getWarningBackground(int level) {
        return WeatherIconHelper.getWarningBackgroundRes(level);
    }

    public static String getWarningName(String code) {
        return WeatherIconHelper.getWarningText(code);
    }

    public static int getWarningIcon(String name) {
        return WeatherIconHelper.getWarningIconRes(name);
    }

    public static void applyTextStyle(Context context, TextView view) {
        WeatherIconHelper.applyTextStyle(context, view);
    }

    public static void bindAirQualityView(View view, int aqi, boolean small) {
        WeatherIconHelper.applyAqiBackground(view, aqi, small);
    }
}
