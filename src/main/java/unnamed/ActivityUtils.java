package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands out the app's context.
 */
public final class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    /** What the app's top screen draws with (the app's context). */
    public static ActivityUtils getTopActivity() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
