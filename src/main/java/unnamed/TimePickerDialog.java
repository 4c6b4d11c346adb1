/*
 * Builds a dialog with two number wheels, hour and minute. On OK it passes the listener the array
 * {hour, minute} as two-digit strings. The hour wheel spans 12-23 when afternoon is set and 0-11
 * otherwise. The dialog is built once, so each show() reuses the same wheels with their last
 * values.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Picks a time of the morning (hours 0-11) or of the afternoon and evening (12-23), and hands it
 * on as two two-digit strings, hour and minute.
 */
public class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(String[] timeArray);
    }

    private final AlertDialog dialog;

    public TimePickerDialog(Context context, boolean afternoon, OnTimeSetListener listener) {
        NumberPicker hours = picker(context, afternoon ? 12 : 0, afternoon ? 23 : 11);
        NumberPicker minutes = picker(context, 0, 59);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(hours);
        pickers.addView(minutes);
        // OK reads the wheels only when tapped: with the hour on 14 and the minute on 5 the
        // listener gets {"14", "05"}. Cancel only closes the dialog.
        dialog = new AlertDialog.Builder(context)
                .setView(pickers)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onTimeSet(new String[]{
                        twoDigits(hours.getValue()), twoDigits(minutes.getValue())}))
                .create();
    }

    private static NumberPicker picker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(TimePickerDialog::twoDigits);
        return picker;
    }

    private static String twoDigits(int value) {
        // Locale.US keeps the digits ASCII whatever the device's language.
        return String.format(Locale.US, "%02d", value);
    }

    public void show() {
        dialog.show();
    }
}
