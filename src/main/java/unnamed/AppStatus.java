/*
 * Reports whether the app is in the foreground as the string "foreground" or "background", asking
 * utilcode's AppUtils afresh on every call through one shared instance.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether the app is in the foreground.
 */
public final class AppStatus {

    private static final AppStatus INSTANCE = new AppStatus();

    private AppStatus() {
    }

    public static AppStatus getInstance() {
        return INSTANCE;
    }

    public String getStatus() {
        return AppUtils.isAppForeground() ? "foreground" : "background";
    }
}
