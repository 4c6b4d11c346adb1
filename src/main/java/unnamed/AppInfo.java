package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app as StoragePaths names its folders: its context, and the name its folders carry.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** The folder of the app's files on shared storage. */
    public static String getDirName() {
        return getContext().getPackageName();
    }

    /** What the app's own file names end with. */
    public static String getNameSuffix() {
        return getContext().getPackageName();
    }
}
