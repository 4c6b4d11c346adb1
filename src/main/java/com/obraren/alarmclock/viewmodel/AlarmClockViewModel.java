/*
 * Exposes the stored alarms as LiveData and keeps a draft of the alarm being edited: its repeat
 * days (1 to 7) and its label. loadAlarm fills the draft from a stored alarm, and computeAlarmInfo
 * previews it. saveAlarm writes the draft into the entity, inserts or updates it, and then clears
 * the draft.
 */
package com.obraren.alarmclock.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlarmClockEntity;
import unnamed.AlarmClockRepository;
import unnamed.AlarmInfo;
import unnamed.AlarmTimeFormatter;
import unnamed.LogUtil;
import unnamed.StringDecoder;

public class AlarmClockViewModel extends AndroidViewModel {
    private final AlarmClockRepository repository;
    private final LiveData<List<AlarmClockEntity>> alarms;
    private List<Integer> repeatDays;
    private String label;

    public AlarmClockViewModel(@NonNull Application application) {
        super(application);
        repository = new AlarmClockRepository(application);
        alarms = repository.getAllAlarms();
        repeatDays = new ArrayList<>();
    }

    /**
     * Day d sets the bit of value 2^(7-d), with day 1 as the highest of seven bits. For repeat
     * days [1, 3] the string is 1010000, which gives 80.
     */
    private int buildRepeatMask() {
        StringBuilder builder = new StringBuilder();
        for (int day = 0; day < 7; day++) {
            if (repeatDays.contains(day + 1)) {
                builder.append(1);
            } else {
                builder.append(0);
            }
        }
        return Integer.parseUnsignedInt(builder.toString(), 2);
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public LiveData<List<AlarmClockEntity>> getAlarms() {
        LogUtil.d(StringDecoder.decode(""), alarms.toString());
        return alarms;
    }

    public AlarmInfo computeAlarmInfo(int hour, int minute) {
        AlarmInfo alarmInfo = new AlarmInfo();
        LogUtil.d(StringDecoder.decode(""), repeatDays.size() + "");

        // With no repeat days, the preview is the delay to the next hour:minute, and no repeat
        // text is set.
        if (repeatDays.size() == 0) {
            alarmInfo.setNextRingText(AlarmTimeFormatter.formatDelay(AlarmTimeFormatter.nextDelay(hour, minute)));
        } else {
            alarmInfo.setNextRingText(AlarmTimeFormatter.formatDelay(AlarmTimeFormatter.nextRepeatDelay(hour, minute, repeatDays)));
            alarmInfo.setRepeatText(AlarmTimeFormatter.describeRepeat(repeatDays));
        }
        return alarmInfo;
    }

    public void clearDraft() {
        repeatDays.clear();
        label = null;
    }

    public List<Integer> getRepeatDays() {
        // Returns the draft list itself, so callers change the draft by editing this list.
        return this.repeatDays;
    }

    public String getLabel() {
        return label;
    }

    public AlarmClockEntity loadAlarm(int id) {
        AlarmClockEntity entity = repository.getAlarmById(id);
        label = entity.getLabel();
        int repeatMask = entity.getRepeatMask();
        // A mask of 0 leaves the current repeatDays list unchanged.
        if (repeatMask != 0) {
            repeatDays = AlarmTimeFormatter.repeatDaysFromMask(repeatMask);
        }

        return entity;
    }

    public void deleteAlarm(AlarmClockEntity entity) {
        repository.delete(entity);
    }

    public void saveAlarm(AlarmClockEntity entity) {
        // With no repeat days, the entity keeps whatever mask it already has.
        if (repeatDays.size() > 0) {
            entity.setRepeatMask(buildRepeatMask());
        }
        entity.setLabel(label);
        entity.setEnabled(true);


        LogUtil.d(StringDecoder.decode(""), StringDecoder.decode("") + entity.getId());
        // An id of 0 marks an alarm not yet stored, so it is inserted; any other id updates the
        // existing row. Either way the alarm is saved as enabled.
        if (entity.getId() != 0) {
            LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
            repository.update(entity);
        } else {
            LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
            repository.insert(entity);
        }
        clearDraft();
    }

    public void updateAlarm(AlarmClockEntity entity) {
        repository.update(entity);
    }
}
