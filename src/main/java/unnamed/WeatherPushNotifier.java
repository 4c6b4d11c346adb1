/*
 * Posts one weather message as a notification on a single shared channel. The public methods
 * differ only in the layout they pass to show(). show() fills that layout's title and content
 * views from the message, sets the same texts as the standard title and text, and posts under the
 * caller's id. A null message posts nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;

/**
 * Posts the weather pushes as notifications, each in the layout of its kind, under the given id
 * (a later push of the same id takes the place of the earlier one); a tap opens the app.
 */
public final class WeatherPushNotifier {

    /**
     * Every push goes to this one channel, so the channel's settings apply to all of them
     * together.
     */
    private static final String CHANNEL = "weather_push";
    private static final WeatherPushNotifier INSTANCE = new WeatherPushNotifier();

    private WeatherPushNotifier() {
    }

    public static WeatherPushNotifier getInstance() {
        return INSTANCE;
    }

    /** Today's weather. */
    public void showWeatherPush(WeatherPushDataBean.PushMsgDTO msg, int id) {
        show(msg, id, R.layout.layout_day_weather);
    }

    public void showTomorrowPush(WeatherPushDataBean.PushMsgDTO msg, int id) {
        show(msg, id, R.layout.layout_tomorrow_weather);
    }

    public void showRainfallPush(WeatherPushDataBean.PushMsgDTO msg, int id) {
        show(msg, id, R.layout.layout_rainfall_weather);
    }

    public void showWarningPush(WeatherPushDataBean.PushMsgDTO msg, int id) {
        show(msg, id, R.layout.layout_warning_weather);
    }

    /** A plain weather message. */
    public void showNotification(WeatherPushDataBean.PushMsgDTO msg, int id) {
        show(msg, id, R.layout.notification_today_weather);
    }

    private static void show(WeatherPushDataBean.PushMsgDTO msg, int id, int layout) {
        if (msg == null) {
            return;
        }
        Context context = Utils.getApp();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0 on and are required there. Creating one whose id already
        // exists adds no second channel, so repeating the call before each push still leaves one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each layout passed in must hold views with the ids tv_push_title and tv_push_content.
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setTextViewText(R.id.tv_push_title, msg.getTitle());
        views.setTextViewText(R.id.tv_push_content, msg.getContent());
        // The launch intent of the app's own package opens its entry activity on a tap.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The pending intent's request code is the notification id. Pushes with different ids
        // therefore keep separate intents, and FLAG_UPDATE_CURRENT refreshes the intent of a
        // reused id. FLAG_IMMUTABLE is required from Android 12 on, and auto-cancel removes the
        // notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.push_small_icon)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setCustomContentView(views)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }
}
