/*
 * Hands out the application object registered with utilcode's Utils through one shared instance,
 * typed either as a Context or as the Application; both getters return the same object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app's context.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance, so the two accessors can be used interchangeably.
     */
    public static AppContextHolder getCurrent() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }

    public Application getApplication() {
        return Utils.getApp();
    }
}
