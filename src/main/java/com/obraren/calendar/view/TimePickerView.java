/*
 * Lays a dimmed overlay over the host view with the inflated layout at its bottom, and adds three
 * NumberPicker wheels to the layout's timepicker row. The chosen date lives in selected, and fill
 * writes it to the wheels with solar or lunar labels. Any wheel move runs onWheelChanged, which
 * rebuilds a date from all three wheels, clamps it to the builder's range, stores it and calls
 * fill again. show and dismiss attach and detach the overlay, and returnData gives selected to the
 * select listener.
 */
package com.obraren.calendar.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.obraren.weather.R;

import java.util.Calendar;
import java.util.List;

/**
 * A date picker of year, month and day wheels over its host view, in the solar or the lunar
 * calendar (lunar months with their leap month). The picked date stays within the builder's range.
 */
public class TimePickerView {

    /**
     * Kept so later reads see the builder's current range, listeners and outside-tap flag.
     */
    private final TimePickerBuilder builder;
    private final FrameLayout overlay;
    private final View content;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    /**
     * Always a Calendar of its own, cloned from the builder's start date or from a range bound, so
     * moving the wheels never changes the caller's objects.
     */
    private Calendar selected;
    private boolean lunar;
    /**
     * The year at wheel index 0, so index = year - firstYear; fill sets it, in lunar years when
     * lunar is on.
     */
    private int firstYear;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        overlay = new FrameLayout(builder.context);
        overlay.setBackgroundColor(Color.argb(96, 0, 0, 0));
        // Only taps that miss the content reach here, because the content is clickable.
        overlay.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });
        // Inflated with the overlay for its layout params but not attached; the next lines add it
        // at the bottom.
        content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, overlay, false);
        content.setBackgroundColor(builder.bgColor);
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout wheels = content.findViewById(R.id.timepicker);
        // The call order fixes the wheels' order from left to right; a hidden wheel is GONE but is
        // still filled and read.
        yearWheel = wheel(wheels, builder.type[0]);
        monthWheel = wheel(wheels, builder.type[1]);
        dayWheel = wheel(wheels, builder.type[2]);
        // Runs after the wheels are in the layout and before they are first filled.
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        fill();
    }

    private NumberPicker wheel(LinearLayout wheels, boolean shown) {
        NumberPicker wheel = new NumberPicker(builder.context);
        // No wrapping, so scrolling past the last value stops instead of jumping back to the
        // first.
        wheel.setWrapSelectorWheel(false);
        // Converted from sp to pixels with the display metrics; for example, 18 sp at a scaled
        // density of 2 gives 36 px.
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                builder.context.getResources().getDisplayMetrics()));
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        // One shared handler, so moving any wheel rebuilds the whole date.
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        // Guards against adding the overlay twice, which fails because a view can have only one
        // parent.
        if (overlay.getParent() == null) {
            builder.decorView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // Does nothing when the picker is not showing.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Hands the date the wheels stand on to the builder's select listener. */
    public void returnData() {
        // selected already holds the clamped date from the last wheel move.
        builder.timeSelectListener.onTimeSelect(selected.getTime(), content);
    }

    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
        // Relabels the wheels at once for the same date.
        fill();
    }

    /** Sets the wheels to the selected date, in the calendar shown. */
    private void fill() {
        if (lunar) {
            Lunar day = Lunar.fromDate(selected.getTime());
            // The range bounds are turned into lunar years, so the year wheel counts lunar years;
            // a start of 2020-01-10 lies in lunar year 2019.
            firstYear = Lunar.fromDate(builder.startDate.getTime()).getYear();
            int lastYear = Lunar.fromDate(builder.endDate.getTime()).getYear();
            // Months of the lunar year, with 13 entries when the year has a leap month.
            List<LunarMonth> lunarMonths = LunarYear.fromYear(day.getYear()).getMonthsInYear();
            String[] months = new String[lunarMonths.size()];
            int monthIndex = 0;
            for (int i = 0; i < months.length; i++) {
                int month = lunarMonths.get(i).getMonth();
                months[i] = Lunar.fromYmd(day.getYear(), month, 1).getMonthInChinese() + "月";
                // Matched by month number; if none matches, the month wheel stays at index 0.
                if (month == day.getMonth()) {
                    monthIndex = i;
                }
            }
            // Day labels for the lunar month the date is in.
            String[] days = new String[LunarMonth.fromYm(day.getYear(), day.getMonth()).getDayCount()];
            for (int i = 0; i < days.length; i++) {
                days[i] = Lunar.fromYmd(day.getYear(), day.getMonth(), i + 1).getDayInChinese();
            }
            set(yearWheel, years(firstYear, lastYear), day.getYear() - firstYear);
            set(monthWheel, months, monthIndex);
            set(dayWheel, days, day.getDay() - 1);
        } else {
            firstYear = builder.startDate.get(Calendar.YEAR);
            String[] months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
            // Day labels for the selected month, for example 29 for February 2024.
            String[] days = new String[selected.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < days.length; i++) {
                days[i] = (i + 1) + "日";
            }
            set(yearWheel, years(firstYear, builder.endDate.get(Calendar.YEAR)), selected.get(Calendar.YEAR) - firstYear);
            set(monthWheel, months, selected.get(Calendar.MONTH));
            set(dayWheel, days, selected.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    private static String[] years(int first, int last) {
        // Inclusive: 2020 to 2030 gives 11 labels, and a last year before the first gives a
        // negative size and throws.
        String[] years = new String[last - first + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (first + i) + "年";
        }
        return years;
    }

    private static void set(NumberPicker wheel, String[] values, int index) {
        // Labels are cleared first so the range can grow, for example from 12 to 13 months,
        // without the old shorter array being indexed past its end.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // index must fall in 0 to values.length - 1.
        wheel.setValue(index);
    }

    /** A wheel moved: the date it now stands on, kept in range; the day is cut to the month's length. */
    private void onWheelChanged() {
        int year = firstYear + yearWheel.getValue();
        // Built on a copy, so selected changes only after the clamp below.
        Calendar date = (Calendar) selected.clone();
        if (lunar) {
            List<LunarMonth> months = LunarYear.fromYear(year).getMonthsInYear();
            // The month index is capped: index 12 from a 13-month year gives the last month of a
            // 12-month year.
            LunarMonth month = months.get(Math.min(monthWheel.getValue(), months.size() - 1));
            // The day is capped to the month's length, so day 30 in a 29-day month becomes 29.
            int day = Math.min(dayWheel.getValue() + 1, month.getDayCount());
            // Solar months count from 1 and Calendar's from 0, hence the - 1.
            Solar solar = Lunar.fromYmd(year, month.getMonth(), day).getSolar();
            date.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            // The day is set to 1 first so the new month can't roll over; from 31 January,
            // choosing February would otherwise land in March.
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(Calendar.YEAR, year);
            date.set(Calendar.MONTH, monthWheel.getValue());
            // For example, the day wheel on 31 in April gives 30.
            date.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getValue() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // A date out of range is clamped to a copy of the nearer bound; fill below then moves the
        // wheels there.
        if (date.before(builder.startDate)) {
            date = (Calendar) builder.startDate.clone();
        } else if (date.after(builder.endDate)) {
            date = (Calendar) builder.endDate.clone();
        }
        selected = date;
        fill();
        // The optional listener is told only after the clamp and redraw.
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }
}
