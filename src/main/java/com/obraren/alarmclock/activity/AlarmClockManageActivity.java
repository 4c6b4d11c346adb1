/*
 * Edits one alarm, either a new one or the one whose id arrives in the launching intent, and
 * returns the next-ring text to the caller when saved. The TimePicker and the repeat dialog feed
 * updateTimeDisplay, the remark dialog feeds the remark text, and the chosen ringtone is kept as a
 * URI string in the view model's label. onCreate must bind views before setting listeners and
 * loading the alarm, since both use timePicker and the text fields. Saving builds a fresh
 * AlarmClockEntity from the widgets and hands it to the view model; cancel and back clear the
 * draft instead.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.alarmclock.dialog.RemarkDialog;
import com.obraren.alarmclock.dialog.RepeatDialog;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityAlarmClockManageBinding;

import unnamed.AlarmClockEntity;
import unnamed.AlarmInfo;
import unnamed.LogUtil;
import unnamed.StringDecoder;

public class AlarmClockManageActivity extends BaseLoadingActivity implements View.OnClickListener,
        RepeatDialog.RepeatListener, TimePicker.OnTimeChangedListener, RemarkDialog.RemarkListener {

    private CommonActionBar actionBar;

    private ActivityAlarmClockManageBinding binding;
    private AlarmClockViewModel viewModel;

    private TimePicker timePicker;
    private TextView timeText;
    private TextView repeatText;
    private TextView ringtoneText;
    private CheckBox enableCheckBox;
    private TextView remarkText;
    /**
     * Replaced by a new instance each time the repeat dialog opens; onCancel and onConfirm dismiss
     * whatever is stored here.
     */
    private DialogFragment repeatDialog;
    private RemarkDialog remarkDialog;

    /**
     * Id of the alarm being edited; 0 means a new alarm, and the value is also written into the
     * saved entity.
     */
    public int alarmId;

    private void bindViews() {
        timePicker = binding.timePicker;
        timeText = binding.nextRingTimeText;
        repeatText = binding.repeatText;
        ringtoneText = binding.ringMusicText;
        // The vibrate check box is the one held as enableCheckBox, and its state is saved as the
        // alarm's vibrate flag.
        enableCheckBox = binding.vibrateCheckBox;
        remarkText = binding.tagText;
    }

    private void initActionBar() {
        actionBar = findViewById(R.id.actionbar);
        actionBar.init();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(this::onCancelClicked);
    }

    @SuppressLint("NewApi")
    private void loadAlarm(int alarmId) {
        // 0 is the default when the intent has no id extra, so a new alarm keeps the widgets'
        // initial values.
        if (alarmId == 0) {
            return;
        }

        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));

        AlarmClockEntity alarm = viewModel.loadAlarm(alarmId);
        timePicker.setHour(alarm.getHour());
        timePicker.setMinute(alarm.getMinute());

        updateTimeDisplay(alarm.getHour(), alarm.getMinute());

        // The label holds the ringtone as a URI string; it is parsed back to look up the
        // ringtone's display title, and null falls back to the default ring name.
        String ringtone = alarm.getLabel();
        if (ringtone != null) {
            Uri uri = Uri.parse(ringtone);
            Ringtone rtone = RingtoneManager.getRingtone(this, uri);
            ringtoneText.setText(rtone.getTitle(this));
        } else {
            ringtoneText.setText(R.string.default_clock_ring_music);
        }

        enableCheckBox.setChecked(alarm.isVibrate());
        remarkText.setText(alarm.getRemark());
    }

    private void setListeners() {
        binding.saveButton.setOnClickListener(this);
        binding.repeatLayout.setOnClickListener(this);
        binding.ringMusicLayout.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        timePicker.setOnTimeChangedListener(this);
        binding.tagLayout.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        viewModel.clearDraft();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateTimeDisplay(int hour, int minute) {
        // The view model derives both texts from hour and minute; a null repeat text is shown as
        // the repeat-once string.
        AlarmInfo alarmInfo = viewModel.computeAlarmInfo(hour, minute);
        LogUtil.log(StringDecoder.decode(""), alarmInfo.getNextRingText());
        timeText.setText(alarmInfo.getNextRingText());
        if (alarmInfo.getRepeatText() != null) {
            repeatText.setText(alarmInfo.getRepeatText());
            LogUtil.log(StringDecoder.decode(""), alarmInfo.getNextRingText());
        } else {
            repeatText.setText(R.string.repeat_once);
        }
    }

    private void showRepeatDialog() {
        // A fresh dialog each time, made non-cancelable so it closes only through onCancel or
        // onConfirm, which dismiss it.
        repeatDialog = new RepeatDialog();
        repeatDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        repeatDialog.setCancelable(false);
    }

    private void showRemarkDialog() {
        remarkDialog = new RemarkDialog();
        // Prefills the dialog with the remark currently on screen so editing starts from it.
        remarkDialog.setRemark(remarkText.getText().toString());
        remarkDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        remarkDialog.setCancelable(false);
    }

    @Override
    public void onCancel() {
        repeatDialog.dismiss();
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm() {
        // Refreshes the next-ring and repeat texts for the picker's current time before closing
        // the dialog.
        updateTimeDisplay(timePicker.getHour(), timePicker.getMinute());
        repeatDialog.dismiss();
    }

    @Override
    public void saveRemark(String remark) {
        remarkText.setText(remark);
        remarkDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 matches the ringtone picker launched from onClick; other results are
        // ignored here.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getParcelableExtra(StringDecoder.decode(""));
            if (uri != null) {
                LogUtil.log(StringDecoder.decode(""), uri.toString());
                String label = uri.toString();
                viewModel.setLabel(label);
                Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                ringtoneText.setText(ringtone.getTitle(this));
            } else {
                // A null URI clears the label, and the screen shows the default ring name.
                viewModel.setLabel(null);
                ringtoneText.setText(R.string.default_clock_ring_music);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmClockManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);

        bindViews();

        initActionBar();

        setListeners();

        Intent intent = getIntent();
        alarmId = intent.getIntExtra(StringDecoder.decode(""), 0);
        loadAlarm(alarmId);
    }

    @SuppressLint("NewApi")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Save builds a new entity from the widgets rather than editing the loaded one, so any
        // field not set here keeps the value AlarmClockEntity starts with.
        if (id == R.id.setting_save) {  // 保存
            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AlarmClockEntity alarmClock = new AlarmClockEntity();
            alarmClock.setId(alarmId);
            alarmClock.setHour(timePicker.getHour());
            alarmClock.setMinute(timePicker.getMinute());
            alarmClock.setVibrate(enableCheckBox.isChecked());
            alarmClock.setRemark(remarkText.getText().toString());

            // The next-ring text is computed before saving and returned as the result extra that
            // the list screen shows as a toast.
            String message = viewModel.computeAlarmInfo(timePicker.getHour(), timePicker.getMinute()).getNextRingText();

            viewModel.saveAlarm(alarmClock);

            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), message);
            setResult(Activity.RESULT_OK, intent);

            finish();
        } else if (id == R.id.ring_repeat) {    // 选择重复
            showRepeatDialog();
        } else if (id == R.id.clock_ring_music ) { // 铃声
            Intent intent = new Intent(StringDecoder.decode(""));
            String label = viewModel.getLabel();
            // When a ringtone is already chosen, its URI goes along with the request; with no
            // label the extra is left out.
            if (label != null) {
                intent.putExtra(StringDecoder.decode(""), Uri.parse(label));
            }
            // The result arrives in onActivityResult under request code 5.
            startActivityForResult(intent, 5);
        } else if (id == R.id.clock_tag) {
            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
            showRemarkDialog();
        } else {
            // Any click matching none of the ids above discards the draft and closes without
            // setting a result, so the caller receives RESULT_CANCELED.
            viewModel.clearDraft();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        // Called on every picker change so the next-ring text follows the picker as it moves.
        updateTimeDisplay(hour, minute);
    }
}
