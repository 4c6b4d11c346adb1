/*
 * Returns whether the launcher accepted a request to pin the 4x2 weather widget, whose provider
 * class is named by string.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;

/**
 * Asks the launcher to pin the app's desktop weather widget.
 */
public final class WidgetHelper {

    private static final String WIDGET = "cn.dallanor.widget.widgetprovider.WeatherPinMulti4x2";

    private WidgetHelper() {
    }

    public static boolean addWidget(Activity activity) {
        // Pin requests exist only from Android 8.0 (API 26), so older devices and a null activity
        // get false.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        return manager.isRequestPinAppWidgetSupported()
                && manager.requestPinAppWidget(new ComponentName(activity, WIDGET), null, null);
    }
}
