/*
 * Checks whether one fixed package is installed and reads an identifier string from a service
 * reached through that package. Subclasses supply the Intent and the callback. resolveServiceInfo
 * hands both to a ServiceQuery, runs it, and wraps a non-empty string in a Result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public abstract class AbstractPackageCheck<SERVICE> implements IdentifierResolver {

    public final String packageName;

    public AbstractPackageCheck(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean isInstalled(Context context) {
        // A null context reports not installed without reaching the task, whose create casts its
        // first argument to Context.
        if (context == null) {
            return false;
        }

        return packageCheck.get(context);
    }

    public Task<Boolean> packageCheck = new Task<Boolean>() {
        @Override
        public Boolean create(Object... objects) {
            Context context = (Context) objects[0];
            return isAppInstalled(context, packageName);
        }
    };

    private boolean isAppInstalled(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only NameNotFoundException is turned into false; any other exception from the
            // package lookup propagates to the caller.
            PackageInfo info = packageManager.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            return null != info;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceQuery.Callback<SERVICE, String> createCallback();

    @Override
    public IdentifierResolver.Result resolveServiceInfo(Context context) {
        Intent intent = createIntent(context);
        ServiceQuery.Callback<SERVICE, String> callback = createCallback();
        String oaid = (String) new ServiceQuery<>(context, intent, callback).query();
        IdentifierResolver.Result result = null;
        // Null or empty query output leaves result null, so callers must treat a null Result as no
        // identifier.
        if (!TextUtils.isEmpty(oaid)) {
            result = new IdentifierResolver.Result();
            result.id = oaid;
        }

        return result;
    }

}
