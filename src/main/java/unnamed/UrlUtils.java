/*
 * Appends a path's entrance and source to a URL as query parameters; a null URL or path gives the
 * URL back as is.
 */
package unnamed;

import android.net.Uri;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * Adds the entrance a page was opened from to its address.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String build(String url, SceneAdPath path) {
        if (url == null || path == null) {
            return url;
        }
        // Uri.Builder keeps the existing parameters and encodes the two values.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("activityEntrance", path.getActivityEntrance())
                .appendQueryParameter("activitySource", path.getActivitySource())
                .build().toString();
    }
}
