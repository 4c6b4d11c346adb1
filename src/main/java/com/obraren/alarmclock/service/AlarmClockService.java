/*
 * Plays a ringing alarm, then either reschedules it or snoozes it. A start intent without the flag
 * extra carries the alarm as JSON. The first start after creation decodes it into the alarm field,
 * starts sound and vibration, prepares the receiver intent and opens the ring screen. Any later
 * start only sets the next trigger for the alarm it carries. A bound client through LocalBinder,
 * or a flagged start, then runs scheduleAlarm or snooze, which stop the sound, set or cancel the
 * exact AlarmManager broadcast for the alarm id, and stop the service.
 */
package com.obraren.alarmclock.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.activity.AlarmClockRingActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;

import java.util.Objects;

import unnamed.AlarmClockBinder;
import unnamed.AlarmClockEntity;
import unnamed.AlarmClockRepository;
import unnamed.AlarmTimeFormatter;
import unnamed.LogUtil;
import unnamed.StringDecoder;

public class AlarmClockService extends Service {
    private static final String TAG = StringDecoder.decode("");

    private static final String ACTION_SCHEDULE = StringDecoder.decode("");
    private static final String ACTION_SNOOZE = StringDecoder.decode("");
    private static final String ACTION_REMIND_LATER = StringDecoder.decode("");
    private static final String EXTRA_FLAG = StringDecoder.decode("");
    /**
     * Marker value for the flag extra. onStartCommand reads the extra with default 0, so only
     * intents built with this value take the schedule/snooze branch.
     */
    private static final int DEFAULT_FLAG = 85;


    /**
     * Set only by the first start (startId 1). scheduleAlarm, snooze and the flagged branch read
     * it, so they must run after that start.
     */
    private AlarmClockEntity alarm;
    private AlarmManager alarmManager;

    private Ringtone ringtone;
    private MediaPlayer mediaPlayer;

    /**
     * Broadcast intent holding the alarm JSON. It is reused for every PendingIntent of this alarm,
     * so they all resolve to the same one.
     */
    private Intent receiverIntent;

    private NotificationManager notificationManager;


    public static void requestSchedule(AlarmClockService service) {
        service.scheduleAlarm();
    }

    public static void requestSnooze(AlarmClockService service) {
        service.snooze();
    }


    /**
     * Ends the current ring. A one-shot alarm (mask 0) has its pending broadcast cancelled and is
     * saved as disabled; a repeating one is set to fire again after the delay computed from its
     * mask, hour and minute.
     */
    @SuppressLint("NewApi")
    private void scheduleAlarm() {
        stopMediaPlayer();
        int id = alarm.getId();
        int repeatMask = alarm.getRepeatMask();
        int hour = alarm.getHour();
        int minute = alarm.getMinute();
        PushAutoTrackHelper.hookIntentGetBroadcast(this, id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The same request code (the alarm id) and an equal intent yield the existing
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras instead of creating a second
        // one.
        PendingIntent operation =
                PendingIntent.getBroadcast(this, id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, this, id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (repeatMask == 0) {
            // 单次闹钟
            alarmManager.cancel(operation);
            AlarmClockRepository repository = new AlarmClockRepository(this);
            alarm.setEnabled(false);

            // 数据库中关闭
            repository.update(alarm);

            LogUtil.d(TAG, StringDecoder.decode(""));

        } else {
            int delay = AlarmTimeFormatter.nextDelayForMask(repeatMask, hour, minute);
            // RTC_WAKEUP with setExactAndAllowWhileIdle wakes the device at an exact wall-clock
            // time even when idle; the delay in milliseconds is added to the current time.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delay,
                    operation);

            LogUtil.d(TAG, StringDecoder.decode("") + AlarmTimeFormatter.formatDelay(delay) + StringDecoder.decode(""));
        }
        // stopSelf ends this instance, so the next start creates a new one whose startId is 1
        // again.
        stopSelf();
    }

    @SuppressLint("NewApi")
    private void snooze() {
        stopMediaPlayer();
        int id = alarm.getId();
        PushAutoTrackHelper.hookIntentGetBroadcast(this, id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent operation =
                PendingIntent.getBroadcast(this, id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, this, id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Postpones the ring by 1000 * 60 = 60 000 ms (one minute) through the same PendingIntent,
        // replacing any earlier trigger for this id.
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1000 * 60,
                operation);
        LogUtil.d(TAG, StringDecoder.decode(""));
        stopSelf();
    }

    /**
     * Builds an intent back to this service with the given action and the flag extra, which routes
     * it into the flagged branch of onStartCommand. With request code 0, the action is what tells
     * these PendingIntents apart.
     */
    private PendingIntent createServicePendingIntent(String action) {
        Intent intent = new Intent(this, AlarmClockService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_FLAG, DEFAULT_FLAG);
        PushAutoTrackHelper.hookIntentGetService(this, 0, intent, 0);
        PendingIntent service = PendingIntent.getService(this,
                0,
                intent,
                0);
        PushAutoTrackHelper.hookPendingIntentGetService(service, this, 0, intent, 0);
        return service;
    }

    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The vibrator is cancelled even when no player exists, because vibration is started
        // independently of the sound.
        getSystemService(Vibrator.class).cancel();
    }

    private void startRinging() {
        // A non-null label is parsed as the sound URI; otherwise the system default alarm sound is
        // used.
        Uri uri = alarm.getLabel() != null ? Uri.parse(alarm.getLabel()) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        mediaPlayer = MediaPlayer.create(this, uri);
        // MediaPlayer.create returns null when the URI cannot be played, leaving only vibration,
        // if it is enabled.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        if (alarm.isVibrate()) {
            // The timings are off 0 ms, on 800 ms, off 800 ms; repeat index 0 loops the pattern
            // until stopMediaPlayer cancels it.
            getSystemService(Vibrator.class).vibrate(VibrationEffect.createWaveform(new long[]{0, 800, 800}, 0));
        }
    }

    private void showRingScreen(String jsonData) {
        String pkg = StringDecoder.decode("");
        // The launch intent of the named package must exist. That app is started first, then the
        // ring screen with the JSON on top of it; otherwise only a toast is shown.
        if (launchApp(pkg)) {
            Intent intent = new Intent(this, AlarmClockRingActivity.class);
            intent.putExtra(StringDecoder.decode(""), jsonData);
            // NEW_TASK is required because the activity is started from a Service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
    }

    @TargetApi(4)
    private boolean launchApp(String pkg) {
        //用于包管理
        PackageManager mPackageManager = getPackageManager();
        Intent intent = new Intent();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and this method then returns false.
        intent = mPackageManager.getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return false;
        }
        startActivity(intent);
        return true;
    }


    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // Each bind returns a new LocalBinder, but all of them act on this service instance and
        // its current alarm.
        return new LocalBinder();
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, StringDecoder.decode(""));

        alarmManager = this.getSystemService(AlarmManager.class);
        notificationManager = this.getSystemService(NotificationManager.class);

    }

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        LogUtil.d(TAG, StringDecoder.decode(""));
        LogUtil.d(TAG, StringDecoder.decode("") + flags + StringDecoder.decode("") + startId);

        if (intent == null) {
            // started again by the system after it was killed: the alarm it rang went with it
            stopSelf();
            // START_NOT_STICKY keeps the system from restarting the service again without an
            // intent.
            return START_NOT_STICKY;
        }
        // Intents without the flag extra read 0 and fall through to the ringing or rescheduling
        // paths.
        int flag = intent.getIntExtra(EXTRA_FLAG, 0);

        if (flag == DEFAULT_FLAG) {
            // 暂停&定时都在处理了，取消通知吧
            String action = intent.getAction();

            // The notification id is the alarm id, so this removes the notification of the ringing
            // alarm. Snooze and remind-later both lead to the one-minute snooze.
            notificationManager.cancel(alarm.getId());

            if (Objects.equals(action, ACTION_SCHEDULE)) {
                scheduleAlarm();
            } else if (Objects.equals(action, ACTION_SNOOZE) ||
                    Objects.equals(action, ACTION_REMIND_LATER)) {
                snooze();
            }
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }


        String jsonData = intent.getStringExtra(StringDecoder.decode(""));

        // startId 是递增的
        if (startId == 1) {

            // startId counts the starts since this instance was created, so only the first intent
            // rings. Later intents while it is still running only reschedule.
            alarm = new Gson().fromJson(jsonData, AlarmClockEntity.class);
            startRinging();

            receiverIntent = new Intent(this, AlarmClockReceiver.class);
            receiverIntent.putExtra(StringDecoder.decode(""), jsonData);

            showRingScreen(jsonData);
            return super.onStartCommand(intent, flags, startId);
        }

        // PendingIntent重复调度
        AlarmClockEntity alarmEntity = new Gson().fromJson(jsonData, AlarmClockEntity.class);

        // This entity is local, so the alarm and receiverIntent of the ringing alarm stay
        // untouched; the trigger uses this entity's id, mask and time.
        int id = alarmEntity.getId();
        Intent alarmIntent = new Intent(this, AlarmClockReceiver.class);
        alarmIntent.putExtra(StringDecoder.decode(""), jsonData);

        PushAutoTrackHelper.hookIntentGetBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent operation =
                PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        int delay = AlarmTimeFormatter.nextDelayForMask(
                alarmEntity.getRepeatMask(),
                alarmEntity.getHour(),
                alarmEntity.getMinute());

        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delay,
                operation);

        LogUtil.d(TAG, StringDecoder.decode("") + AlarmTimeFormatter.formatDelay(delay) + StringDecoder.decode(""));

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * close and handleTimeout both schedule the next occurrence, while snoozeAlarm and snooze both
     * postpone the alarm one minute; each path ends the service.
     */
    public class LocalBinder extends Binder implements AlarmClockBinder {
        @Override
        public void close() {
            AlarmClockService.requestSchedule(AlarmClockService.this);
        }

        @Override
        public void snoozeAlarm() {
            this.snooze();
        }

        @Override
        public void snooze() {
            AlarmClockService.requestSnooze(AlarmClockService.this);
        }

        @Override
        public void handleTimeout() {
            AlarmClockService.requestSchedule(AlarmClockService.this);
        }
    }
}
