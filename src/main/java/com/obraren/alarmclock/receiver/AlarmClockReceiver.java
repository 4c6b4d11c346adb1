/*
 * Runs when a scheduled alarm broadcast arrives and passes its alarm data on to AlarmClockService.
 * The serialized alarm is read from an extra of the incoming intent, logged, and copied unchanged
 * into a new service intent under a decoded key. The service is then started from the receiver's
 * context.
 */
package com.obraren.alarmclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.service.AlarmClockService;

import unnamed.StringDecoder;

/**
 * 闹钟时间到时会调用广播接收器，然后启动Service提醒用户闹钟已到
 */

public class AlarmClockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        String clockData = intent.getStringExtra(StringDecoder.decode(""));
        Log.i(StringDecoder.decode(""), clockData);

        Intent remindIntent = new Intent(context, AlarmClockService.class);
        remindIntent.putExtra(StringDecoder.decode(""), clockData);
        remindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(remindIntent);
    }
}
