package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * The address a card's link opens: a web link carries the scene it was opened from.
 */
public final class LinkResolver {

    private LinkResolver() {
    }

    public static String resolve(String link, SceneAdPath path) {
        if (TextUtils.isEmpty(link) || path == null || !link.startsWith("http")) {
            return link;
        }
        Uri.Builder uri = Uri.parse(link).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            uri.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivitySource())) {
            uri.appendQueryParameter("activitySource", path.getActivitySource());
        }
        return uri.build().toString();
    }
}
