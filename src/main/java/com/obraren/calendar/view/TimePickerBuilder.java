/*
 * Gathers the settings of a TimePickerView through chained setters, each returning the builder;
 * build passes the builder itself to the view, which reads these package-private fields. The
 * context and the select listener are fixed at construction and the rest have defaults. The view
 * uses the date range, layout and host view without a default, so setRangDate and setLayoutRes are
 * needed before build and setDecorView before show.
 */
package com.obraren.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

import unnamed.TimeSelectListener;

/**
 * Sets up a {@link TimePickerView}: its date, range, layout, host view and look.
 */
public class TimePickerBuilder {

    /** Told the picked date when the picker's data is returned. */
    public interface OnTimeSelectListener {
        /**
         * Given the picked date and the picker's content view.
         */
        void onTimeSelect(Date date, View view);
    }

    /** Binds the controls of the picker's own layout once it is inflated. */
    public interface CustomListener {
        void customLayout(View view);
    }

    final Context context;
    final OnTimeSelectListener timeSelectListener;
    /**
     * Optional; told each new date as the wheels move.
     */
    TimeSelectListener timeSelectChangeListener;
    /**
     * Start date; when null, the view starts from now.
     */
    Calendar date;
    /**
     * Bounds of the year wheel and limits of the picked date; startDate must not be after endDate.
     */
    Calendar startDate;
    Calendar endDate;
    /**
     * Must contain a LinearLayout with id timepicker, where the view adds its wheels.
     */
    int layoutRes;
    CustomListener customListener;
    /**
     * The parent that show adds the dimmed overlay to.
     */
    ViewGroup decorView;
    float lineSpacingMultiplier = 1.6f;
    /**
     * Opaque white as ARGB.
     */
    int bgColor = 0xFFFFFFFF;
    /**
     * When true, a tap on the dimmed area outside the content dismisses the picker.
     */
    boolean outSideCancelable = true;
    /**
     * In sp; each wheel turns it into pixels.
     */
    int contentTextSize = 18;
    /**
     * Only the first three flags are read by the view, for the year, month and day wheels.
     */
    boolean[] type = {true, true, true, false, false, false};
    boolean centerLabel = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(TimeSelectListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Stored without copying, so changing these Calendars later moves the range.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        // Stored as given; the view reads indexes 0 to 2, so a shorter array throws.
        this.type = type;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        // The view keeps this builder and reads the range, the outside-tap flag and the listeners
        // again later, so changing them after build still takes effect.
        return new TimePickerView(this);
    }
}
