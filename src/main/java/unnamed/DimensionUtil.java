package unnamed;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/**
 * Reads a dimension resource in pixels.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    /** The dimension in pixels, or the fallback when the app has no such resource. */
    public static float getDimension(int resId, float fallback) {
        try {
            return Utils.getApp().getResources().getDimension(resId);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }
}
