/*
 * Sets the stored alarms again when a broadcast arrives, which the class comment ties to device
 * boot. All alarms are loaded through AlarmClockDao. Disabled ones are skipped, and each enabled
 * one gets a broadcast PendingIntent to AlarmClockReceiver that carries the alarm as JSON. The
 * delay to the next ring comes from AlarmTimeFormatter.nextDelayForMask and is scheduled as an
 * exact wake-up alarm. One-off alarms (repeat mask 0) are set only when today's ring time is still
 * ahead.
 */
package com.obraren.alarmclock.receiver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AlarmClockDao;
import unnamed.AlarmClockEntity;
import unnamed.AlarmTimeFormatter;
import unnamed.LogUtil;
import unnamed.StringDecoder;

/**
 * 开机自启动广播接收器
 * 用于开机自启动后重新设置闹钟
 */

public class BootCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = StringDecoder.decode("");

    @SuppressLint({"UnsafeProtectedBroadcastReceiver", "NewApi"})
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtil.log(TAG, StringDecoder.decode(""));
        AlarmManager am = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
        List<AlarmClockEntity> alarms = new AlarmClockDao(context).queryAll();

        for (AlarmClockEntity alarm : alarms) {
            if (!alarm.isEnabled()) {
                continue;
            }
            Intent remindIntent = new Intent(context, AlarmClockReceiver.class);
            // This JSON string is what AlarmClockReceiver forwards to the service.
            remindIntent.putExtra(StringDecoder.decode(""), new Gson().toJson(alarm));

            // Using the alarm id as the request code gives each alarm its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id, and
            // setting it again replaces that alarm's earlier schedule.
            int alarmCode = alarm.getId();
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmCode, remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent sender = PendingIntent.getBroadcast(context, alarmCode, remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, alarmCode, remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            //设定当前时间距离闹钟要响铃的时间间隔
            int timeDiff = AlarmTimeFormatter.nextDelayForMask(alarm.getRepeatMask(), alarm.getHour(), alarm.getMinute());
            //闹钟不重复时，只有当前闹钟时间未开始才需要重新设置
            if (alarm.getRepeatMask() == 0 && alarm.isEnabled()) {
                // Builds today's ring time with seconds and milliseconds at zero. Example: for an
                // alarm at 07:30 with the clock at 08:00, this time has already passed and nothing
                // is scheduled.
                Calendar todayClockTimeCalendar = Calendar.getInstance();
                todayClockTimeCalendar.set(Calendar.HOUR_OF_DAY, alarm.getHour());
                todayClockTimeCalendar.set(Calendar.MINUTE, alarm.getMinute());
                todayClockTimeCalendar.set(Calendar.SECOND, 0);
                todayClockTimeCalendar.set(Calendar.MILLISECOND, 0);
                if (System.currentTimeMillis() < todayClockTimeCalendar.getTimeInMillis()) {
                    // At 07:00 the same alarm is still ahead and is set for now plus the computed
                    // delay, which is in milliseconds because it is added to currentTimeMillis.
                    // This call fires even when the device is idle in Doze.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                            + timeDiff, sender);
                    LogUtil.log(TAG, StringDecoder.decode("") + alarm.toString());
                }
                // Skips the repeating path below whether or not the one-off alarm was set.
                continue;
            }
            // Repeating alarms get no past-time check and rely only on the computed delay.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + timeDiff, sender);
            LogUtil.log(TAG, StringDecoder.decode("") + alarm.toString());
        }
    }
}
