package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Alarm times: when an alarm rings next, and the texts for it. Repeat days are numbered 1..7 in the
 * order of R.array.week (Monday first); a repeat mask holds them as bits, day 1 the highest of seven.
 */
public final class AlarmTimeFormatter {
    private static final int MINUTE = 60 * 1000;

    private AlarmTimeFormatter() {
    }

    /** Milliseconds from now to the alarm's next ring: the next h:m on one of the mask's days, or on any day if the mask is 0. */
    public static int nextDelayForMask(int mask, int hour, int minute) {
        long now = System.currentTimeMillis();
        Calendar ring = Calendar.getInstance();
        ring.setTimeInMillis(now);
        ring.set(Calendar.HOUR_OF_DAY, hour);
        ring.set(Calendar.MINUTE, minute);
        ring.set(Calendar.SECOND, 0);
        ring.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i <= 7; i++) {
            int day = (ring.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            if (ring.getTimeInMillis() > now && (mask == 0 || (mask & bit(day)) != 0)) {
                break;
            }
            ring.add(Calendar.DAY_OF_MONTH, 1);
        }
        return (int) (ring.getTimeInMillis() - now);
    }

    public static int nextDelay(int hour, int minute) {
        return nextDelayForMask(0, hour, minute);
    }

    public static int nextRepeatDelay(int hour, int minute, List<Integer> days) {
        int mask = 0;
        for (int day : days) {
            mask |= bit(day);
        }
        return nextDelayForMask(mask, hour, minute);
    }

    public static List<Integer> repeatDaysFromMask(int mask) {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            if ((mask & bit(day)) != 0) {
                days.add(day);
            }
        }
        return days;
    }

    public static String describeRepeat(List<Integer> days) {
        String[] names = Utils.getApp().getResources().getStringArray(R.array.week);
        StringBuilder text = new StringBuilder();
        for (int day : days) {
            text.append(text.length() > 0 ? " " : "").append(names[day - 1]);
        }
        return text.toString();
    }

    /** The repeat days and the next ring of a repeating alarm, as its row in the list shows them. */
    public static String formatRepeatMode(int mask, int hour, int minute) {
        return describeRepeat(repeatDaysFromMask(mask)) + ", " + formatDelay(nextDelayForMask(mask, hour, minute));
    }

    public static String formatTime(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /** "Rings in 1 d 2 h 5 min", counting started minutes. */
    public static String formatDelay(int delay) {
        int minutes = (delay + MINUTE - 1) / MINUTE;
        StringBuilder text = new StringBuilder("Rings in");
        if (minutes >= 24 * 60) {
            text.append(' ').append(minutes / (24 * 60)).append(" d");
        }
        if (minutes % (24 * 60) >= 60) {
            text.append(' ').append(minutes % (24 * 60) / 60).append(" h");
        }
        return text.append(' ').append(minutes % 60).append(" min").toString();
    }

    private static int bit(int day) {
        return 1 << (7 - day);
    }
}
