/*
 * Converts dp and sp to pixels with the given context's display metrics, rounding to the nearest
 * pixel.
 */
package unnamed;

import android.content.Context;

/**
 * Converts dp and sp to pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the value; for example, 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Returns an unrounded float measured with the application's metrics, not with a given
     * context.
     */
    public static float dpToPx(float dp) {
        return DensityUtils.dp(dp);
    }
}
