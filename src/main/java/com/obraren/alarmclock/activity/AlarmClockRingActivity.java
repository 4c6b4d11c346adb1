/*
 * Shows the ringing screen for an alarm: it wakes the screen, shows over the lock screen, displays
 * the current time and the alarm's remark, and offers close and snooze buttons. onCreate sets up
 * the window, wires the buttons and sends one empty message, and the handler turns that message
 * into a one-minute timeout. onStart binds to AlarmClockService and decodes the alarm from the
 * launching intent; the binder arrives later through ClockServiceConnection and is kept in
 * ringService, which both the buttons and the timeout call. The dismissed flag, set by either
 * button, decides whether the timeout acts. onDestroy drops pending callbacks, unbinds and stops
 * the service.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.alarmclock.service.AlarmClockService;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityAlarmClockRingBinding;

import unnamed.AlarmClockBinder;
import unnamed.AlarmClockEntity;
import unnamed.AlarmTimeFormatter;
import unnamed.LogUtil;
import unnamed.StringDecoder;

/**
 * 闹钟响铃界面
 */
public class AlarmClockRingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Built in onStart and reused in onDestroy, so stopService targets the same service that was
     * bound.
     */
    private Intent alarmIntent;
    /**
     * Written by onClick before finishing and read by the delayed timeout runnable; both run on
     * the main thread.
     */
    private boolean dismissed;
    private ClockServiceConnection connection;
    /**
     * Filled in only by onServiceConnected, so it stays null until the asynchronous bind
     * completes.
     */
    private AlarmClockBinder ringService;
    private TextView messageView;
    private TextView timeView;

    // 与闹钟服务的连接
    public class ClockServiceConnection implements ServiceConnection {
        /**
         * 在服务被绑定时调用
         *
         * @param name 服务的组件名
         * @param service 服务通过 onBind 方法创建并返回的 Binder
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's onBind to return an AlarmClockBinder; any other
            // binder type throws ClassCastException here.
            ringService = (AlarmClockBinder) service;
            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        /**
         * 在服务断开时调用
         *
         * @param name 服务的组件名
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    // 收到消息后延迟一分钟，若用户仍未处理则结束响铃
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {//获取app的主线程的looper，以此来绑定handler
        /**
         * 处理消息
         *
         * @param msg 消息
         */
        @Override
        public void handleMessage(@NonNull Message msg) {//这里的handlemessage是一个回调函数，监听是否收到消息
            // The message carries no data; receiving it only schedules this runnable 60 * 1000 =
            // 60000 ms later on the main looper.
            handler.postDelayed(new Runnable() {//调用handler类的postDelayed()来使action能够延时一段时间后执行
                @Override
                public void run() {
                    // Reached a minute after creation: if neither button was tapped, the service
                    // is told about the timeout and the screen closes; otherwise it only logs.
                    if (!dismissed) {// 如果没有被关闭
                        ringService.handleTimeout();
                        finish();
                        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }, 60 * 1000);
        }
    };

    //处理点击事件
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Close marks the alarm dismissed so the pending timeout does nothing, tells the service
        // to close, opens the main alarm list in a new task and finishes.
        if (v.getId() == R.id.clock_close) {
            dismissed = true;
            ringService.close();
            Intent intent = new Intent(this, AlarmClockMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.clock_snooze) {
            // Snooze also sets dismissed, hands over to the service's snooze() and finishes
            // without opening another screen.
            dismissed = true;
            ringService.snooze();
            finish();
        }
        // Runs after either branch, and for any other view routed here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    // 初始化 XML 布局中的对象，同时去除顶部的标题栏
    // 启动一个 Handler，在延迟之后关闭提醒
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public void onCreate(Bundle savedInstanceState) {//界面被第一次创建时调用
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏；这句话必须在setContentView之前，否则有异常
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);//让窗口占满整个屏幕
        ActivityAlarmClockRingBinding mainBinding = ActivityAlarmClockRingBinding.inflate(getLayoutInflater());//加载自身布局
        View binding = mainBinding.getRoot();
        setContentView(binding);//设置屏幕显示为刚才XML定义的View

        // setTurnScreenOn and setShowWhenLocked exist from API 27, which is why the method
        // requires O_MR1.
        setTurnScreenOn(true);//亮屏
        setShowWhenLocked(true);//锁屏时也可显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);//保持屏幕常亮
        KeyguardManager km = (KeyguardManager) getSystemService(StringDecoder.decode(""));//获取KeyguardManager的对象,实现解除键盘锁
        km.requestDismissKeyguard(this, null);//第一个参数为当前activity，第二个参数为回调，这里不需要

        timeView = mainBinding.nowTimeText;// 展示当前的时间
        messageView = mainBinding.labelText; // 提示文字
        Button closeButton = mainBinding.closeButton;
        Button snoozeButton = mainBinding.snoozeButton;
        closeButton.setOnClickListener(this);// 设置按钮监听
        snoozeButton.setOnClickListener(this);
        // 传入了一个消息类型
        handler.sendEmptyMessage(0);
    }

    // 解绑定即清除服务等
    @Override
    public void onDestroy() {
        // A null token removes every pending message and runnable, so the timeout cannot call the
        // service or finish after destruction.
        handler.removeCallbacksAndMessages(null);
        unbindService(connection);
        stopService(alarmIntent);
        super.onDestroy();
    }


    // 回到前台时让窗口可以延伸到屏幕之外
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 绑定服务，与之沟通，并显示当前时间和闹钟的提示文字
     */
    @SuppressLint("NewApi")
    @Override
    public void onStart() {
        super.onStart();

        connection = new ClockServiceConnection();
        alarmIntent = new Intent(this, AlarmClockService.class);
        // Flags 0 means no BIND_AUTO_CREATE: the bind only connects if the service is already
        // running, and ringService is set later, not before this returns.
        bindService(alarmIntent, connection, 0);//绑定服务，连接成功后得到ringService对象

        Gson gson = new Gson();
        // The alarm travels as JSON in a string extra of the launching intent and Gson rebuilds it
        // as an AlarmClockEntity.
        AlarmClockEntity alarm = gson.fromJson(
                getIntent().getStringExtra(StringDecoder.decode("")),
                AlarmClockEntity.class
        );

        // The displayed time is the current clock time, not the alarm's set time; an alarm for
        // 7:05 seen at 7:06 shows 7:06.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//得到当前时间的时
        int minute = calendar.get(Calendar.MINUTE);//得到当前时间的分
        timeView.setText(AlarmTimeFormatter.formatTime(hour, minute));//修改显示的时间
        // Without a remark the label keeps whatever text the layout gives it.
        if (alarm.getRemark() != null) {
            messageView.setText(alarm.getRemark());
        }
    }
}
