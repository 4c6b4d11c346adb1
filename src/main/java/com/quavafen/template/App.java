package com.quavafen.template;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.Utils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The application: sets up the utilities that hand out its context, and ARouter with the app's route tables.
 */
public class App extends Application {

    /** The route tables: ARouter's own (its services) and the app's. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files for their names, and keeps
     * the names it found for the same app version; the names are given to it here, so that it
     * finds them where there is no dex to scan.
     */
    private void registerRouteTables() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }
}
