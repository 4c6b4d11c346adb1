/*
 * Checks the month calendar screen: after the month view jumps to a date, the month title, lunar
 * date, lunar year and day-cycle labels follow the selection, and the next-month arrow moves the
 * title and the labels one month on.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.necer.calendar.MonthCalendar;
import com.obraren.weather.R;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveCalendarActivityTest {

    private static String text(LiveCalendarActivity activity, int id) {
        // The labels follow the selection through posted work, so the looper is idled before each
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void selectedDayShowsItsLunarDateAndCycle() {
        LiveCalendarActivity activity = Robolectric.buildActivity(LiveCalendarActivity.class).setup().get();

        ((MonthCalendar) activity.findViewById(R.id.month_calendar)).jumpDate(new LocalDate(2023, 3, 22));
        assertEquals("2023年3月", text(activity, R.id.tv_month));
        assertEquals("闰二月初一", text(activity, R.id.tv_lunar_date));
        assertEquals("癸卯兔年", text(activity, R.id.tv_lunar_year));
        assertEquals("乙卯 己卯", text(activity, R.id.tv_ganzhi));

        // After the next-month tap the title reads April and the month pillar moves from 乙卯 to 丙辰.
        activity.findViewById(R.id.iv_next_month).performClick();
        assertEquals("2023年4月", text(activity, R.id.tv_month));
        assertEquals("三月初三", text(activity, R.id.tv_lunar_date));
        assertEquals("丙辰 庚戌", text(activity, R.id.tv_ganzhi));
    }
}
