package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

/**
 * A see-through status bar over the page.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Lays the page under a see-through status bar, with dark icons when {@code darkIcons}. */
    public static void setup(Activity activity, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
