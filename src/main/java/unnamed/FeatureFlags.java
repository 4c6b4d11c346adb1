package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app's feature switches, kept in the preference file {@code feature_flags}; each is off until set.
 * {@link #isEnabled()} gives the wallpaper home its second tab.
 */
public final class FeatureFlags {

    private static final String PREFS = "feature_flags";

    private FeatureFlags() {
    }

    private static boolean flag(String key) {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean isEnabled() {
        return flag("enabled");
    }

    public static boolean isReviewMode() {
        return flag("review_mode");
    }
}
