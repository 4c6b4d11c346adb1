/*
 * Builds one low-priority notification from a title, text, small icon, tap intent and optional
 * custom view.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Builds the app's notifications.
 */
public final class NotificationHelper {

    /**
     * Channel for every notification built here; on Android 8 and later a channel with this id
     * must be registered first, or nothing shows.
     */
    public static final String CHANNEL_ID = "weather_service";

    private NotificationHelper() {
    }

    public static Notification createNotification(Context context, String title, String text, int icon,
                                                  RemoteViews content, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        // A null view keeps the standard title-and-text layout.
        if (content != null) {
            builder.setCustomContentView(content);
        }
        return builder.build();
    }
}
