/*
 * Resolves a colour resource id to its ARGB value through the application context, so callers need
 * no context of their own.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * A colour of the app's resources.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
