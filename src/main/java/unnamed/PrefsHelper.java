package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value settings (one preferences file). A key holds one value: reading it as
 * another type than it holds gives the default.
 */
public final class PrefsHelper {

    private static final String FILE = "app_settings";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    /** Marks that something happened once (see {@link #contains}). */
    public static void mark(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }
}
