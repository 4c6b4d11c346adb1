package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The labels of the forecast's days and hours, from the server's dates (yyyy-MM-dd, or
 * yyyy-MM-dd HH:mm for an hour).
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    private static String reformat(String date, String from, String to) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(from, Locale.US).parse(date);
            return new SimpleDateFormat(to, Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** A day's label: month/day. */
    public static String formatDate(String date) {
        return reformat(date, "yyyy-MM-dd", "MM/dd");
    }

    /** The day of an hour: yyyy-MM-dd. */
    public static String formatDay(String dateTime) {
        return reformat(dateTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    /** An hour's label: HH:mm. */
    public static String formatDayLabel(String dateTime) {
        return reformat(dateTime, "yyyy-MM-dd HH:mm", "HH:mm");
    }

    /** Called when a page is laid out anew: the labels keep nothing that would go stale. */
    public static void update() {
    }

    public static void refresh() {
        update();
    }
}
