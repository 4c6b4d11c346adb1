package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web article page (an H5 page of the app's content site) for its address.
 */
public final class PageRouter {

    private PageRouter() {
    }

    /**
     * @param hasTitle whether the page shows its title bar, with {@code title}
     * @param fullScreen whether the page covers the status bar (a browser decides that itself)
     * @param newTask whether the page opens as a task of its own
     */
    public static void navigate(Context context, String url, boolean hasTitle, boolean fullScreen, String title,
                                boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (hasTitle) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
