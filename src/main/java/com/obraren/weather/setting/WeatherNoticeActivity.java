/*
 * Shows and edits the morning and afternoon weather reminder settings, plus a lock-screen switch
 * and a notification-permission indicator. onCreate binds views and listeners, then loadSettings
 * fetches a NoticeSettings from NoticeRepository and applySettings draws it into switch icons,
 * time labels and the amTime/pmTime strings. Those two strings are the shared state: empty means
 * the reminder is off, otherwise they hold the shown time text. Each switch or time change edits a
 * string, collectSettings parses both back into a new NoticeSettings, and uploadSettings saves it,
 * redrawing through applySettings when the repository reports success.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.ActionLogger;
import unnamed.ActivityUtils;
import unnamed.FeatureToggle;
import unnamed.NoticeRepository;
import unnamed.NoticeSettings;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.TimePickerDialog;

@Route(path = "/setting/WeatherNoticeActivity")
public class WeatherNoticeActivity extends BaseLoadingActivity {

    /**
     * 标题
     */
    public CommonActionBar actionBar;

    /**
     * 上午天气通知提醒布局
     */
    public RelativeLayout amSwitchLayout;
    /**
     * 上午天气通知提醒开关
     */
    public View amSwitchView;
    /**
     * 上午天气通知提醒时间布局
     */
    public RelativeLayout amChangeLayout;
    /**
     * 上午天气通知提醒时间文案
     */
    public TextView amChangeTime;

    /**
     * 下午天气通知提醒布局
     */
    public RelativeLayout pmSwitchLayout;
    /**
     * 下午天气通知提醒开关
     */
    public View pmSwitchView;
    /**
     * 下午天气通知提醒时间布局
     */
    public RelativeLayout pmChangeLayout;
    /**
     * 下午天气通知提醒时间文案
     */
    public TextView pmChangeTime;

    /**
     * 是否开启锁屏重大天气提醒
     */
    public View lockSwitchView;
    /**
     * Lock-screen switch state, read from PrefsStore in bindViews and written back on every tap of
     * lockSwitchView.
     */
    public boolean lockSwitchOn;

    /**
     * 是否开启推送通知
     */
    public View notifySwitch;
    /**
     * Refreshed from the system in every onResume; the switch only mirrors it and a tap does not
     * change it.
     */
    public boolean notificationsEnabled;

    /**
     * 上午通知时间
     */
    public String amTime;
    /**
     * Created on the first tap of the morning time row and reused for later taps, so its listener
     * is built only once.
     */
    public TimePickerDialog amPicker;

    /**
     * 下午通知时间
     */
    public String pmTime;
    public TimePickerDialog pmPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_notice_activity);
        bindViews();
        bindListeners();
        loadSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the system setting on each resume lets the icon catch up after the user changes
        // notification permission outside this screen and comes back.
        boolean effectiveNotications = NotificationManagerCompat.from(ActivityUtils.getInstance().getContext()).areNotificationsEnabled();
        notificationsEnabled = effectiveNotications;
        notifySwitch.setBackgroundResource(effectiveNotications ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
    }

    public final void bindViews() {

        actionBar = findViewById(R.id.actionbar);

        amSwitchLayout = findViewById(R.id.rl_am_trswitch_layout);
        amSwitchView = findViewById(R.id.view_am_trswitch);
        amChangeLayout = findViewById(R.id.rl_am_trchange_layout);
        amChangeTime = findViewById(R.id.tv_am_trchange_time);

        pmSwitchLayout = findViewById(R.id.rl_pm_trswitch_layout);
        pmSwitchView = findViewById(R.id.view_pm_trswitch);
        pmChangeLayout = findViewById(R.id.rl_pm_trchange_layout);
        pmChangeTime = findViewById(R.id.tv_pm_trchange_time);

        lockSwitchView = findViewById(R.id.view_lock_switch);

        RelativeLayout rlNotify = findViewById(R.id.rl_notify_layout);
        notifySwitch = findViewById(R.id.view_notify_switch);

        actionBar.applyDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);

        lockSwitchOn = PrefsStore.getMainFlagTrue(this);
        lockSwitchView.setBackgroundResource(lockSwitchOn ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);

        // 是否需要隐藏与锁屏有关的功能
        if (!FeatureToggle.isEnabled()) {
            // The rows become visible only when the toggle is off; when it is on, they keep
            // whatever visibility the layout gives them.
            findViewById(R.id.rl_lock).setVisibility(View.VISIBLE);
            rlNotify.setVisibility(View.VISIBLE);
        }
    }

    public final void bindListeners() {
        actionBar.setBackButtonOnClickListener(v -> onBackClick(v));

        amSwitchLayout.setOnClickListener(v -> onAmSwitchClick(v));
        pmSwitchLayout.setOnClickListener(v -> onPmSwitchClick(v));
        
        amChangeLayout.setOnClickListener(v -> onAmChangeClick(v));
        pmChangeLayout.setOnClickListener(v -> onPmChangeClick(v));

        // Flips the flag, persists it, then redraws from the flag, so the icon always matches the
        // value just stored.
        lockSwitchView.setOnClickListener(v ->  {
            setLockSwitchOn(!isLockSwitchOn());
            PrefsStore.saveMainFlagC(this, isLockSwitchOn());
            lockSwitchView.setBackgroundResource(isLockSwitchOn() ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        // 仅上报点击
        notifySwitch.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
    }

    /**
     *  初始化设置参数
     */
    public final void applySettings(NoticeSettings settings) {
        // When a reminder is off, its time label is left untouched, so a later switch-on reuses
        // the last shown time. Minutes 0 to 9 get a decoded prefix before the number, while larger
        // ones are appended as they are; for example, minute 5 takes the prefixed branch and
        // minute 30 is appended directly as 30.
        if (settings.amEnabled) {
            amSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            amTime = settings.amHour + StringDecoder.decode("") + (settings.amMinute <= 9 ? StringDecoder.decode("") + settings.amMinute : settings.amMinute);
            amChangeTime.setText(amTime);
        } else {
            amSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            // The empty string is the off marker that collectSettings and the switch handlers
            // test.
            amTime = "";
        }

        if (settings.pmEnabled) {
            pmSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            pmTime = settings.pmHour + StringDecoder.decode("") + (settings.pmMinute <= 9 ? StringDecoder.decode("") + settings.pmMinute : settings.pmMinute);
            pmChangeTime.setText(pmTime);
        } else {
            pmSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            pmTime = "";
        }
    }

    private boolean isLockSwitchOn() {
        return lockSwitchOn;
    }

    private void setLockSwitchOn(boolean lockSwitchOn) {
        this.lockSwitchOn = lockSwitchOn;
    }

    /**
     * Called once from onCreate. On success the fetched settings are applied before the dialog is
     * hidden; on failure the error message is shown as a toast and the views stay as bindViews
     * left them.
     */
    public final void loadSettings() {
        showLoadingDialog();
        NoticeRepository repo = NoticeRepository.getInstance();
        repo.fetchSettings(new IResponse<NoticeSettings>() {
            @Override
            public void onSuccess(NoticeSettings repoModel) {
                handleSettings(repoModel);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showSingleToast(WeatherNoticeActivity.this, errorMsg);
                hideLoadingDialog();
            }

            private void handleSettings(NoticeSettings repoModel) {
                applySettings(repoModel);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Always rebuilds both reminders, so every upload carries the morning and afternoon state
     * together. An enabled time must split, on the same decoded separator that applySettings joins
     * with, into the hour at index 0 and the minute at index 1; text that doesn't split into two
     * numbers makes the array access or parseInt throw.
     */
    public final void collectSettings() {
        NoticeSettings settings = new NoticeSettings();
        if (TextUtils.isEmpty(amTime)) {
            settings.amEnabled = false;

        } else {
            settings.amEnabled = true;
            String[] array = amTime.split(StringDecoder.decode(""));
            settings.amHour = Integer.parseInt(array[0]);
            settings.amMinute = Integer.parseInt(array[1]);
            // Logs an event only for reminders that are on in this upload.
            ActionLogger.logEvent(StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(pmTime)) {
            settings.pmEnabled = false;
            
        } else {
            settings.pmEnabled = true;
            String[] array = pmTime.split(StringDecoder.decode(""));
            settings.pmHour = Integer.parseInt(array[0]);
            settings.pmMinute = Integer.parseInt(array[1]);
            ActionLogger.logEvent(StringDecoder.decode(""));
        }

        uploadSettings(settings);
    }

    /**
     * The settings parameter is final so the callback can hand the same values to applySettings
     * once the repository answers true. An answer of false shows a toast, and onFailure only hides
     * the dialog, leaving amTime and pmTime as the click handler set them.
     */
    public final void uploadSettings(final NoticeSettings settings) {
        showLoadingDialog();
        NoticeRepository repo = NoticeRepository.getInstance();
        repo.saveSettings(settings, new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean repoModel) {
                handleResult(repoModel);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoadingDialog();
            }

            private void handleResult(Boolean repoModel) {
                if (repoModel) {
                    applySettings(settings);
                } else {
                    ToastUtils.showSingleToast(WeatherNoticeActivity.this, StringDecoder.decode(""));
                }
                hideLoadingDialog();
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Tracking runs after finish(), which only schedules the close, so the click is still
        // reported.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAmSwitchClick(View v) {
        // Switching on restores the time currently shown in amChangeTime, and switching off clears
        // amTime. The icon is not changed here; applySettings redraws it after a successful
        // upload. For example, if the label shows a time and amTime is empty, a tap sets amTime to
        // that text and uploads with amEnabled true.
        if (TextUtils.isEmpty(amTime)) {
            amTime = amChangeTime.getText().toString();
        } else {
            amTime = "";
        }
        collectSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAmChangeClick(View v) {
        if (null == amPicker) {
            amPicker = new TimePickerDialog(this, false, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(String[] timeArray) {
                    // The label always shows the picked time, but an upload happens only while the
                    // morning reminder is on; when it is off, the new time waits in the label for
                    // the next switch-on.
                    String time = timeArray[0] + StringDecoder.decode("") + timeArray[1];
                    amChangeTime.setText(time);
                    if (!TextUtils.isEmpty(amTime)) {
                        amTime = time;
                        collectSettings();
                    }
                }
            });
        }
        amPicker.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPmSwitchClick(View v) {
        // Works the same way as the morning switch, on pmTime and pmChangeTime.
        if (TextUtils.isEmpty(pmTime)) {
            pmTime = pmChangeTime.getText().toString();
        } else {
            pmTime = "";
        }
        collectSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPmChangeClick(View v) {
        if (null == pmPicker) {
            // Mirrors the morning picker but passes true as the second argument; it is created
            // once and reused.
            pmPicker = new TimePickerDialog(this, true, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(String[] timeArray) {
                    String time = timeArray[0] + StringDecoder.decode("") + timeArray[1];
                    pmChangeTime.setText(time);
                    if (!TextUtils.isEmpty(pmTime)) {
                        pmTime = time;
                        collectSettings();
                    }
                }
            });
        }
        pmPicker.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
