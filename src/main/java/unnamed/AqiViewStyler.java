package unnamed;

import android.widget.TextView;

/**
 * Colours a label by its air quality index.
 */
public final class AqiViewStyler {

    private AqiViewStyler() {
    }

    public static void applyStyle(TextView view, int aqi, boolean small) {
        WeatherIconHelper.applyAqiBackground(view, aqi, small);
        view.setTextColor(AqiLevelFormatter.textColor(aqi));
    }
}
