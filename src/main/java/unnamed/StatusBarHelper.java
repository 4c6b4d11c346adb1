package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The status bar's icons: dark ones on a light page, light ones on a dark page.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Dark icons when {@code dark} (the page under the bar is light). */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDark(Activity activity, boolean dark) {
        setStatusBarMode(activity, dark);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setStatusBarMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setStatusBarMode(activity, light);
    }
}
