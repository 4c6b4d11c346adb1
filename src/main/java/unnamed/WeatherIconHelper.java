/*
 * Maps weather codes to drawable and colour resources and to texts. kind() first reduces a sky
 * code to one of six sky kinds, which pick icons, backgrounds and title colours; isNight() decides
 * night backgrounds from a stored per-area state or the code's NIGHT suffix. AQI values become
 * levels 1-6, and warning codes split into a kind and a level read from their digits, which index
 * the two name tables. Many public methods are aliases that forward to one of these.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.weather.R;

/**
 * The pictures and colours of the weather: by sky code (CLEAR_DAY, LIGHT_RAIN ...), by air
 * quality index, by warning code (two digits of kind, two of level: 0702 is a yellow
 * high-temperature warning) and by life index.
 */
public final class WeatherIconHelper {

    /** The kinds of sky a picture is drawn for. */
    private static final int CLEAR = 0, CLOUDY = 1, RAIN = 2, SNOW = 3, FOG = 4, WIND = 5;

    /**
     * Indexed by a warning code's first two digits. Entry 0 is empty, so kind 00 gives no name,
     * and kinds 17 and above fall outside the table and also give an empty name.
     */
    private static final String[] WARNING_NAMES = {"", "Typhoon", "Rainstorm", "Snowstorm", "Cold wave", "Gale",
            "Sandstorm", "High temperature", "Drought", "Lightning", "Hail", "Frost", "Heavy fog", "Haze",
            "Road icing", "Forest fire", "Thunderstorm gale"};
    /**
     * Indexed by getWarningLevel(), which returns only 0-4; 0 maps to the empty entry, which
     * getWarningText() does not print.
     */
    private static final String[] WARNING_LEVELS = {"", "blue", "yellow", "orange", "red"};

    private WeatherIconHelper() {
    }

    /**
     * The checks run in order and the first match wins. CLEAR_NIGHT is CLEAR by its prefix,
     * anything containing RAIN is RAIN even if it also holds SNOW, and SLEET counts as snow. Null
     * and any unmatched code, such as PARTLY_CLOUDY_DAY or a lower-case code, fall to CLOUDY.
     */
    private static int kind(String skycon) {
        if (skycon == null) {
            return CLOUDY;
        }
        if (skycon.startsWith("CLEAR")) {
            return CLEAR;
        }
        if (skycon.contains("RAIN")) {
            return RAIN;
        }
        if (skycon.contains("SNOW") || skycon.equals("SLEET")) {
            return SNOW;
        }
        if (skycon.equals("FOG") || skycon.equals("HAZE") || skycon.equals("DUST") || skycon.equals("SAND")) {
            return FOG;
        }
        if (skycon.equals("WIND")) {
            return WIND;
        }
        return CLOUDY;
    }

    private static boolean isNight(String skycon, String adCode) {
        // A state stored for the area code in AppState.nightStates decides first; even a stored
        // false overrides a NIGHT code. With no area code or no entry, a sky code ending in NIGHT
        // means night.
        Boolean night = adCode == null ? null : AppState.nightStates.get(adCode);
        return night != null ? night : skycon != null && skycon.endsWith("NIGHT");
    }

    // the sky

    public static int getSkyconIcon(String skycon) {
        switch (kind(skycon)) {
            case CLEAR: return R.drawable.weather_ic_clear;
            case RAIN: return R.drawable.weather_ic_rain;
            case SNOW: return R.drawable.weather_ic_snow;
            case FOG: return R.drawable.weather_ic_fog;
            case WIND: return R.drawable.weather_ic_wind;
            default: return R.drawable.weather_ic_cloudy;
        }
    }

    public static int getWeatherIcon(String skycon, boolean isDay) {
        // Only a clear sky has a night icon: ("CLEAR_DAY", false) gives weather_ic_clear_night,
        // while ("LIGHT_RAIN", false) gives the rain icon.
        return !isDay && kind(skycon) == CLEAR ? R.drawable.weather_ic_clear_night : getSkyconIcon(skycon);
    }

    public static int getIconRes(String skycon, boolean isDay) {
        return getWeatherIcon(skycon, isDay);
    }

    /** The sky code of a sky in words, or null. */
    public static String getWeatherIcon(String words) {
        if (words == null) {
            return null;
        }
        // Matched by substring in this order, so "rain and snow" gives LIGHT_RAIN and "sunny"
        // gives CLEAR_DAY. The returned codes map through kind() to rain, snow, clear, cloudy and
        // fog.
        String lower = words.toLowerCase();
        if (lower.contains("rain") || lower.contains("shower")) return "LIGHT_RAIN";
        if (lower.contains("snow")) return "LIGHT_SNOW";
        if (lower.contains("sun") || lower.contains("clear")) return "CLEAR_DAY";
        if (lower.contains("cloud") || lower.contains("overcast")) return "CLOUDY";
        if (lower.contains("fog") || lower.contains("haze")) return "HAZE";
        return null;
    }

    public static void setWeatherIcon(ImageView view, String skycon) {
        if (view != null) {
            view.setImageResource(getSkyconIcon(skycon));
        }
    }

    public static void applySkyconIcon(ImageView view, String skycon) {
        setWeatherIcon(view, skycon);
    }

    public static boolean isSameType(String skycon, String other) {
        // Compares kinds, not codes: LIGHT_RAIN and HEAVY_RAIN match, and a null on either side
        // gives false.
        return skycon != null && other != null && kind(skycon) == kind(other);
    }

    /** The page's background picture for the sky of the city now. */
    public static int getBackgroundRes(String skycon, String adCode) {
        // Night gets its own background whatever the sky, so a rainy night shows weather_bg_night.
        if (isNight(skycon, adCode)) {
            return R.drawable.weather_bg_night;
        }
        switch (kind(skycon)) {
            case CLEAR: return R.drawable.weather_bg_clear;
            case RAIN: return R.drawable.weather_bg_rain;
            case SNOW: return R.drawable.weather_bg_snow;
            case FOG: return R.drawable.weather_bg_fog;
            // WIND has no background of its own and gets the cloudy one through default.
            default: return R.drawable.weather_bg_cloudy;
        }
    }

    public static int getDynamicBackgroundRes(String skycon, String adCode) {
        return getBackgroundRes(skycon, adCode);
    }

    /** The page's weather animation: none in this build. */
    public static String getAnimation(String skycon, String adCode) {
        return null;
    }

    public static String getDynamicAnimation(String skycon, String adCode) {
        return null;
    }

    /** The full-screen animation's image folder and file: none in this build. */
    public static String[] getFullScreenAnimation(String skycon, String adCode) {
        return new String[]{null, null};
    }

    public static void applySkyconBackground(View view, String skycon) {
        if (view != null) {
            // With no area code, only a NIGHT suffix on the sky code selects the night background.
            view.setBackgroundResource(getBackgroundRes(skycon, null));
        }
    }

    public static void applySkyconShadow(View view, String skycon) {
        if (view != null) {
            view.setBackgroundResource(getTitleColorRes(skycon, false));
        }
    }

    /** The title bar's colour for the sky. */
    public static int getTitleColorRes(String skycon, boolean night) {
        // The caller supplies the night flag here, whereas getBackgroundRes works it out with
        // isNight().
        if (night) {
            return R.color.weather_title_night;
        }
        switch (kind(skycon)) {
            case CLEAR: return R.color.weather_title_clear;
            case RAIN: return R.color.weather_title_rain;
            case SNOW: return R.color.weather_title_snow;
            case FOG: return R.color.weather_title_fog;
            default: return R.color.weather_title_cloudy;
        }
    }

    // air quality

    /** 1 good ... 6 severe. */
    public static int getAqiLevel(int aqi, boolean unused) {
        // The upper bounds 50, 100, 150, 200 and 300 are inclusive: 50 gives 1, 120 gives 3, 300
        // gives 5, and 301 and above give 6. Zero and negative values give 1.
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
    }

    public static String getAqiLevelName(int aqi) {
        return AqiLevelFormatter.getLevelText(aqi);
    }

    public static int getAqiBackground(int aqi) {
        // Level 6 falls to default, giving the severe drawable.
        switch (getAqiLevel(aqi, false)) {
            case 1: return R.drawable.weather_aqi_good;
            case 2: return R.drawable.weather_aqi_moderate;
            case 3: return R.drawable.weather_aqi_light;
            case 4: return R.drawable.weather_aqi_medium;
            case 5: return R.drawable.weather_aqi_heavy;
            default: return R.drawable.weather_aqi_severe;
        }
    }

    public static int getAqiIconRes(int aqi, boolean small) {
        return getAqiBackground(aqi);
    }

    public static int getAqiIcon(int aqi, boolean small) {
        return getAqiBackground(aqi);
    }

    public static int getAqiIconResource(int aqi, boolean small) {
        return getAqiBackground(aqi);
    }

    public static void setAqiIcon(ImageView view, int aqi, boolean small) {
        if (view != null) {
            view.setImageResource(getAqiBackground(aqi));
        }
    }

    public static void applyAqiBackground(View view, int aqi, boolean small) {
        if (view != null) {
            view.setBackgroundResource(getAqiBackground(aqi));
        }
    }

    // warnings

    /** 1 blue ... 4 red; 0 for no level. */
    public static int getLevel(String code) {
        return getWarningLevel(code);
    }

    public static int getWarningLevel(String code) {
        // The level is read from the third and fourth characters: "0702" gives 2 (yellow). A code
        // shorter than four characters, a non-numeric pair such as "07AB" and a level outside 1-4
        // such as "0709" all give 0. Characters after the fourth are ignored.
        if (code == null || code.length() < 4) {
            return 0;
        }
        try {
            int level = Integer.parseInt(code.substring(2, 4));
            return level >= 1 && level <= 4 ? level : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The warning's kind in words. */
    public static String getTypeName(String code) {
        if (code == null || code.length() < 2) {
            return "";
        }
        try {
            // For "0702", "07" parses to 7, giving "High temperature". A code under two
            // characters, or one whose first two characters are not a number, gives an empty name.
            int kind = Integer.parseInt(code.substring(0, 2));
            return kind >= 1 && kind < WARNING_NAMES.length ? WARNING_NAMES[kind] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The warning in words: its kind and level. */
    public static String getWarningText(String code) {
        // "0702" gives "High temperature yellow"; "07" has level 0 and gives "High temperature"
        // alone. An unknown kind that has a level gives only the level word, with a leading space.
        int level = getWarningLevel(code);
        return getTypeName(code) + (level == 0 ? "" : " " + WARNING_LEVELS[level]);
    }

    public static int getBackgroundRes(int level) {
        return getWarningBackgroundRes(level);
    }

    public static int getWarningBackgroundRes(int level) {
        // Levels 1-3 have their own colours; 4 and every other value, 0 included, give red.
        switch (level) {
            case 1: return R.drawable.weather_warning_blue;
            case 2: return R.drawable.weather_warning_yellow;
            case 3: return R.drawable.weather_warning_orange;
            default: return R.drawable.weather_warning_red;
        }
    }

    /** The warning's icon, by its name. */
    public static int getIconRes(String name) {
        return R.drawable.weather_ic_warning;
    }

    public static int getWarningIconRes(String name) {
        return getIconRes(name);
    }

    // life indices

    public static int getLifeIcon(int lifeType) {
        // Types 1-4 have their own icons; any other type gives the comfort icon.
        switch (lifeType) {
            case 1: return R.drawable.weather_life_dressing;
            case 2: return R.drawable.weather_life_cold;
            case 3: return R.drawable.weather_life_ultraviolet;
            case 4: return R.drawable.weather_life_car_washing;
            default: return R.drawable.weather_life_comfort;
        }
    }

    public static void load(ImageView view, int lifeType, int level) {
        if (view != null) {
            view.setImageResource(getLifeIcon(lifeType));
        }
    }

    // texts

    /** The big numbers of the weather cards: a bold face. */
    public static void applyTypeface(Context context, TextView view) {
        if (view != null) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public static void applyFont(Context context, TextView view) {
        applyTypeface(context, view);
    }

    public static void applyTextStyle(Context context, TextView view) {
        applyTypeface(context, view);
    }
}
