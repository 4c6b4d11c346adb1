/*
 * Stand-in for NCalendar's month view (com.necer.calendar.MonthCalendar; no registry serves
 * NCalendar): one month as a grid of seven columns, Sunday first, each day with its lunar day
 * (6tail lunar). Tapping a day selects it; the pager steps move a month and keep the day.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;
import com.nlf.calendar.Lunar;

import org.joda.time.LocalDate;

/**
 * A fixed grid in this stub that changes month only through jumpDate and the pager steps;
 * NCalendar's month view is a pager, which also turns to the next or last month by swipe.
 */
public class MonthCalendar extends LinearLayout {

    private LocalDate selected = LocalDate.now();
    private OnCalendarChangedListener listener;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        changed();
    }

    public void jumpDate(LocalDate date) {
        selected = date;
        build();
        changed();
    }

    public void toNextPager() {
        jumpDate(selected.plusMonths(1));
    }

    public void toLastPager() {
        jumpDate(selected.minusMonths(1));
    }

    private void changed() {
        if (listener != null) {
            listener.onCalendarChange(selected.getYear(), selected.getMonthOfYear(), selected);
        }
    }

    private void build() {
        removeAllViews();
        LocalDate first = selected.withDayOfMonth(1);
        LocalDate day = first.minusDays(first.getDayOfWeek() % 7);
        while (day.getMonthOfYear() == first.getMonthOfYear() || day.isBefore(first)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                row.addView(cell(day, day.getMonthOfYear() == first.getMonthOfYear()),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
    }

    private TextView cell(final LocalDate date, boolean inMonth) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        if (inMonth) {
            cell.setText(date.getDayOfMonth() + "\n" + Lunar.fromDate(date.toDate()).getDayInChinese());
            boolean isSelected = date.equals(selected);
            cell.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
            cell.setBackgroundColor(isSelected ? Color.rgb(58, 155, 246) : Color.TRANSPARENT);
            cell.setOnClickListener(v -> jumpDate(date));
        }
        return cell;
    }
}
