/*
 * Finds this process's name by matching its pid among the running app processes that the
 * ActivityManager reports.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * The name of the process this code runs in.
 */
public final class ProcessInfoSource {

    private ProcessInfoSource() {
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Falls back to the package name, the main process's default name, when the service is
        // missing or no entry matches.
        return context.getPackageName();
    }
}
