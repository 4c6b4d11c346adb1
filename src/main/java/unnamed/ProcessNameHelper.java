/*
 * Builds a short form of the current process name on first use and caches it in a static field for
 * all later calls.
 */
package unnamed;

import android.content.Context;

/**
 * .获取进程名/文件名的工具类辅助类
 */
public class ProcessNameHelper {
    public static String processName;

    /**
     * 获取进程名
     */
    public static String getProcessName(Context context) {
        if (processName == null) {
            processName = ProcessInfoSource.getCurrentProcessName(context);
            // Example: "com.example.app:push" with package "com.example.app" becomes "p:push",
            // then "p_push".
            processName = processName.replace(context.getPackageName(), "p").replace(":", "_");
            // Any dots left over, as in "other.proc", become "other_proc".
            processName = processName.replace(".", "_");
        }
        return processName;
    }

}
