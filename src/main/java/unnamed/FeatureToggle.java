/*
 * Reads the app's feature switches from the private preference file feature_toggle. Every boolean
 * switch reads its own key and is false while that key is unset. getVariant reads a string
 * instead. isAdBlocked and isAuditMode do not touch this file; they forward to AdStateChecker.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's feature switches, kept in the preference file {@code feature_toggle}; each is off
 * until set. The ad and audit switches are those of {@link AdStateChecker}.
 */
public final class FeatureToggle {

    private static final String PREFS = "feature_toggle";

    private FeatureToggle() {
    }

    /**
     * The preferences are looked up on each call through the application from Utils.getApp, so the
     * switches can be read without a caller's context.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as false, so each switch stays off until something writes true under its
     * key.
     */
    private static boolean flag(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * This value comes from AdStateChecker.isAdDisabled, not from feature_toggle, so writing an
     * "ad" key in this file has no effect on it.
     */
    public static boolean isAdBlocked() {
        return AdStateChecker.isAdDisabled();
    }

    public static boolean isAuditMode() {
        return AdStateChecker.isAuditMode();
    }

    /** The app's variant name, "" when none is set. */
    public static String getVariant() {
        return prefs().getString("variant", "");
    }

    public static boolean isSafeMode() {
        return flag("safe_mode");
    }

    public static boolean isEnabled() {
        return flag("enabled");
    }

    public static boolean isEnabledOne() {
        return flag("enabled_one");
    }

    public static boolean isEnabledTwo() {
        return flag("enabled_two");
    }

    public static boolean isFeatureOneOff() {
        return flag("feature_one_off");
    }

    public static boolean isFeatureTwoOff() {
        return flag("feature_two_off");
    }

    public static boolean isPrimaryEnabled() {
        return flag("primary_enabled");
    }

    public static boolean isSecondaryEnabled() {
        return flag("secondary_enabled");
    }

    public static boolean isLimited() {
        return flag("limited");
    }

    public static boolean isRestricted() {
        return flag("restricted");
    }

    public static boolean isSpecialVersion() {
        return flag("special_version");
    }

    /**
     * The key is "show_weather_news", without the "app" prefix the method name carries.
     */
    public static boolean isAppShowWeatherNews() {
        return flag("show_weather_news");
    }

    public static boolean isSeeNowEnabled() {
        return flag("see_now_enabled");
    }

    public static boolean isSnowEnabled() {
        return flag("snow_enabled");
    }

    /**
     * Like the other switches, this key's name differs from its method's name, so writers must use
     * the string shown here.
     */
    public static boolean isShowDeviceId() {
        return flag("show_device_id");
    }
}
