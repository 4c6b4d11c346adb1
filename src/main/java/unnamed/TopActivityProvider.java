/*
 * A single shared instance, reachable through either of two getters, that looks up the top
 * activity through ActivityUtils.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity on top of the app's task.
 */
public final class TopActivityProvider {

    private static final TopActivityProvider INSTANCE = new TopActivityProvider();

    private TopActivityProvider() {
    }

    public static TopActivityProvider getInstance() {
        return INSTANCE;
    }

    public static TopActivityProvider instance() {
        return INSTANCE;
    }

    /**
     * Nothing is cached; each call asks again.
     */
    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
