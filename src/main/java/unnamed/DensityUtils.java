/*
 * Converts dp to pixels with the application's display metrics, either rounded to an int or as an
 * exact float.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Converts dp to pixels of this screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive values; for example, 3 dp at density 1.5 is 4.5, which
        // becomes 5.
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dp(float dp) {
        return dp * Utils.getApp().getResources().getDisplayMetrics().density;
    }
}
