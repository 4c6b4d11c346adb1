package unnamed;

import android.content.Context;

/**
 * What the app keeps of its interstitial ads (preference file {@code ad_preferences}): when one
 * was last shown, and whether one is showing.
 */
public final class AdPreferences {

    private static final String PREFS = "ad_preferences";

    private AdPreferences() {
    }

    public static void setLastShowTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong("last_show_time", time).apply();
    }

    public static void setAdShowing(Context context, boolean showing) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("ad_showing", showing).apply();
    }
}
