/*
 * Reads on/off ad switches from a private shared-preferences file of the running app. Each getter
 * reads its key again on every call, so a value written elsewhere is seen at the next check, and a
 * key that was never written reads as false.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The ad switches the app runs by, kept in the preference file {@code ad_state}; each is off until set.
 */
public final class AdStateChecker {

    private static final String PREFS = "ad_state";

    private AdStateChecker() {
    }

    /**
     * Opens the preference file through the app context on each call instead of holding it; the
     * default of false makes an absent key mean off.
     */
    private static boolean flag(String key) {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean isReady() {
        return flag("ready");
    }

    public static boolean isAdDisabled() {
        return flag("ad_disabled");
    }

    public static boolean isAuditMode() {
        return flag("audit_mode");
    }

    public static boolean isSimpleMode() {
        return flag("simple_mode");
    }

    public static boolean isLaunchAdShowing() {
        return flag("launch_ad_showing");
    }

    public static boolean isHotLaunchAdShowing() {
        return flag("hot_launch_ad_showing");
    }

    public static boolean shouldSkipDialog() {
        return flag("skip_dialog");
    }
}
