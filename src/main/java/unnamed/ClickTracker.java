/*
 * Counts entry clicks through EventStatistics and, when a target names a destination, opens it. A
 * target starting with "/" is routed through ARouter with the entrance and source as string
 * extras. An http or https address opens in a viewing activity. The public methods differ only in
 * whether they count, open or do both, and in which string they log.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry clicks: each is counted, and one that names a page (an app route "/group/Page"
 * or a web address) opens it.
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    /**
     * An integer click is logged as click_ followed by its number; for example, 12 is logged as
     * click_12.
     */
    public static void record(int click) {
        EventStatistics.onEvent("click_" + click);
    }

    public static void track(int click) {
        record(click);
    }

    public static void track(String click) {
        EventStatistics.onEvent(click);
    }

    public static void trackClick(String click, Context context) {
        handleClick(click, context);
    }

    public static void handleClick(String target, Context context) {
        // The target serves as both the event name and the destination.
        EventStatistics.onEvent(target);
        open(target, null, null, context);
    }

    public static void handleEntranceClick(String target, String entrance, String source, Activity activity) {
        EventStatistics.onEvent(target);
        open(target, entrance, source, activity);
    }

    public static void openPage(String target, String entrance, String source, Context context) {
        open(target, entrance, source, context);
    }

    public static void openUrl(String url, Context context) {
        open(url, null, null, context);
    }

    public static void openLink(String url, Context context) {
        open(url, null, null, context);
    }

    private static void open(String target, String entrance, String source, Context context) {
        // An empty target or a null context does nothing.
        if (TextUtils.isEmpty(target) || context == null) {
            return;
        }
        // A string that is neither a route nor a web address falls through both branches and is
        // ignored.
        if (target.startsWith("/")) {
            // The entrance and source are null when the call comes through handleClick, openUrl or
            // openLink, and they are passed as extras anyway.
            ARouter.getInstance().build(target)
                    .withString("activityEntrance", entrance)
                    .withString("activitySource", source)
                    .navigation(context);
        } else if (target.startsWith("http://") || target.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
