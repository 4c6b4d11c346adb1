package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application the app's SDK parts run in.
 */
public final class AppConfig2 {

    private AppConfig2() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
