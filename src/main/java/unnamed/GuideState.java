/*
 * Remembers, in the private "guide" preference file, whether the home guide has been shown. It
 * reads false until setGuideShown stores true, and nothing here clears it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the home guide has been shown once.
 */
public final class GuideState {

    private static final String KEY = "home_guide_shown";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("guide", Context.MODE_PRIVATE);
    }

    private GuideState() {
    }

    public static boolean isGuideShown() {
        return prefs().getBoolean(KEY, false);
    }

    public static void setGuideShown() {
        // apply writes to disk asynchronously, but a read right after already sees true from
        // memory.
        prefs().edit().putBoolean(KEY, true).apply();
    }
}
