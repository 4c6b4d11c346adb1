/*
 * Static checks: the debug flag and connectivity pass through, and a keep-alive flag is written by
 * setKeepAliveEnabled and read by isEnabled.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Network and build checks.
 */
public final class NetworkUtils2 {

    /**
     * Held in memory only, so it is false at each process start.
     */
    private static boolean keepAliveEnabled;

    private NetworkUtils2() {
    }

    public static boolean isDebug() {
        return DebugUtils.isDebug();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    public static boolean isEnabled() {
        return keepAliveEnabled;
    }

    public static void setKeepAliveEnabled(boolean enabled) {
        keepAliveEnabled = enabled;
    }
}
