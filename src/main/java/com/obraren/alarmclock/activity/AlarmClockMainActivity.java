/*
 * Shows the list of saved alarms and keeps the system alarm schedule in step with it. The alarm
 * list from AlarmClockViewModel drives both the adapter and the scheduling. On every update each
 * alarm is rebuilt into a broadcast PendingIntent for AlarmClockReceiver, keyed by the alarm's id,
 * and is then either set as an exact wake-up alarm or cancelled. The action bar's right button
 * opens AlarmClockManageActivity with request code 2, and the message it returns on success is
 * shown as a toast.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.adapter.AlarmClockAdapter;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityAlarmClockMainBinding;

import java.util.List;

import unnamed.AlarmClockEntity;
import unnamed.AlarmTimeFormatter;
import unnamed.LogUtil;
import unnamed.StringDecoder;

public class AlarmClockMainActivity extends BaseLoadingActivity {

    private CommonActionBar actionBar;
    private ActivityAlarmClockMainBinding binding;
    private AlarmClockViewModel viewModel;

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initActionBar() {
        actionBar = findViewById(R.id.actionbar);
        actionBar.init();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(this::onBackClicked);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_citymanager_update);
        actionBar.setRightButton(drawable, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(AlarmClockMainActivity.this, AlarmClockManageActivity.class);
                // Request code 2 is what onActivityResult checks to pick up the editor's result.
                startActivityForResult(intent, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // Only a successful return from the editor carries the text extra; an editor that finishes
        // without setting a result returns RESULT_CANCELED and shows nothing.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String message = data.getStringExtra(StringDecoder.decode(""));
            LogUtil.log(StringDecoder.decode(""), message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmClockMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);

        initActionBar();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.alarmClockList.setLayoutManager(manager);
        // The adapter receives the view model itself rather than a list, and is filled later by
        // the observer below.
        AlarmClockAdapter adapter = new AlarmClockAdapter(viewModel);
        binding.alarmClockList.setAdapter(adapter);

        // Fires with the current list when observation starts and again after each change, so
        // every alarm is rescheduled each time, not only the one that changed.
        viewModel.getAlarms().observe(this, new Observer<List<AlarmClockEntity>>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(List<AlarmClockEntity> alarmClockEntities) {
                LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                adapter.setItems(alarmClockEntities);
                for (AlarmClockEntity alarm : alarmClockEntities) {
                    LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    AlarmManager alarmManager = (AlarmManager) getSystemService(StringDecoder.decode(""));
                    Intent intent = new Intent(AlarmClockMainActivity.this, AlarmClockReceiver.class);
                    // The receiver gets the whole alarm as Gson JSON, a snapshot of the alarm as
                    // it was at scheduling time.
                    intent.putExtra(StringDecoder.decode(""), new Gson().toJson(alarm));

                    // Delay in milliseconds until the next ring allowed by the repeat mask; it is
                    // added to currentTimeMillis below, and as an int it can hold at most about
                    // 24.8 days.
                    int duration = AlarmTimeFormatter.nextDelayForMask(alarm.getRepeatMask(), alarm.getHour(), alarm.getMinute());
                    LogUtil.log(StringDecoder.decode(""), duration + "");
                    AlarmClockMainActivity activity = AlarmClockMainActivity.this;
                    // Using the alarm id as request code gives each alarm its own PendingIntent;
                    // with FLAG_UPDATE_CURRENT a later pass for the same id matches it and
                    // replaces its extras, so rescheduling overwrites rather than duplicates.
                    int requestCode = alarm.getId();
                    // The two analytics hooks get the same arguments as getBroadcast, one before
                    // the call and one after it.
                    PushAutoTrackHelper.hookIntentGetBroadcast(activity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, activity, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    // An enabled alarm is set with setExactAndAllowWhileIdle on the RTC wake-up
                    // clock, so it fires at the exact time even in idle mode. A disabled alarm has
                    // its matching PendingIntent cancelled, which removes any ring still pending.
                    if (alarm.isEnabled()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + duration, pendingIntent);
                    } else {
                        alarmManager.cancel(pendingIntent);
                    }
                }
            }
        });
    }
}
