package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * The app's ad log, in the SDK's log.
 */
public final class AdLogUtil {

    private AdLogUtil() {
    }

    public static void log(String tag, String msg) {
        LogUtils.logi(tag, msg);
    }
}
