package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One alarm. The repeat mask holds the repeat days as bits, day 1 the highest of seven;
 * the label holds the ringtone's URI (null for the default alarm sound).
 */
@Entity
public class AlarmClockEntity {
    /**
     * 0 until the entity is inserted; AlarmClockDao then sets it from the new row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int hour;
    private int minute;
    /**
     * With day 1 as the highest of seven bits, days 1 and 5 give 64 + 4 = 68, binary 1000100; 0
     * means no repeat day.
     */
    private int repeatMask;
    private boolean vibrate;
    private String label;
    private String remark;
    private boolean enabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeatMask() {
        return repeatMask;
    }

    public void setRepeatMask(int repeatMask) {
        this.repeatMask = repeatMask;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public String toString() {
        // The label is not printed, and minutes are not zero-padded, so 07:05 prints as 7:5.
        return "AlarmClockEntity{id=" + id + ", " + hour + ":" + minute + ", repeatMask=" + repeatMask
                + ", enabled=" + enabled + ", vibrate=" + vibrate + ", remark=" + remark + "}";
    }
}
