/*
 * Runs a started service that triggers AppViewModel.refresh() by posting refreshTask through
 * HandlerUtils. A refresh is posted once in onCreate, on each start command whose action equals
 * updateAction, and when the broadcast receiver gets the action tested in its else-if branch. On
 * API 26 and up, each start command briefly puts the service in the foreground with a
 * low-importance notification, then leaves the foreground state. The receiver is created lazily,
 * registered in onCreate, and unregistered and cleared in onDestroy, so it lives as long as the
 * service.
 */
package com.obraren.weather.appwidgets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.viewmodel.AppViewModel;

import unnamed.HandlerUtils;
import unnamed.LogUtils;
import unnamed.NotificationConstants;
import unnamed.NotificationHelper;
import unnamed.StringDecoder;

public class WidgetUpdateService extends Service {
    private static final String logTag = StringDecoder.decode("");
    /**
     * Action a start intent must carry for onStartCommand to post a refresh; it is public so other
     * classes can build that intent.
     */
    public static final String updateAction = StringDecoder.decode("");

    private BroadcastReceiver receiver;

    /**
     * Builds a new AppViewModel on the Application for every run, so no view-model instance is
     * reused between refreshes.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
            new AppViewModel(getApplication()).refresh();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * On API 26 and up a notification must belong to an existing channel, so the channel is
     * created first. Creating a channel whose id already exists creates nothing new, which lets
     * this run on every start command.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification buildNotification(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.fade_notification_view);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW);

        notificationManager.createNotificationChannel(notificationChannel);
        return NotificationHelper.createNotification(context, "", "", R.mipmap.outside_app_icon, remoteViews, null);
    }

    private void startForegroundNotification() {
        // android 8.0以上系统需要启动前台通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = buildNotification(this);
            startForeground(NotificationConstants.FOREGROUND_ID, notification);
        }
    }

    private void registerReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // The first four actions only produce a log line. A refresh is posted only for
                    // the action in the else-if branch, and any other action has no effect.
                    if (intent.getAction().equals(StringDecoder.decode(""))
                            || intent.getAction().equals(StringDecoder.decode(""))
                            || intent.getAction().equals(StringDecoder.decode(""))
                            || intent.getAction().equals(StringDecoder.decode("")))
                        LogUtils.log(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    else if(intent.getAction().equals(StringDecoder.decode(""))){
                        //重新执行刷新任务
                        HandlerUtils.post(refreshTask);
                    }

                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        registerReceiver(receiver, filter);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log(logTag, StringDecoder.decode(""));
        registerReceiver();
        // Posts one refresh per service creation, whether or not any start intent carries
        // updateAction.
        HandlerUtils.post(refreshTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The null check and the clearing keep a repeated call here from failing.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        LogUtils.log(logTag, StringDecoder.decode(""));
        // Passing true to stopForeground also removes the notification, so it is shown only
        // between these two calls.
        startForegroundNotification();
        // 启动前台通知后立即结束前台通知
        stopForeground(true);
        // The system can restart the service with a null intent, and a start intent can have no
        // action. Both cases skip the refresh instead of throwing.
        if(intent != null && intent.getAction()!= null && intent.getAction().equals(updateAction)){
            HandlerUtils.post(refreshTask);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
