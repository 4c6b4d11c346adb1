/*
 * Drives the calendar detail screen under Robolectric. start builds the activity with a date in
 * its intent and runs the main looper. The tests then read the almanac text views, step one day
 * with the right arrow, finish with the back button, and check what a tap on the title does. Every
 * read goes through text, which idles the main looper first so that posted updates are applied
 * before a view is read.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarDetailActivityTest {

    /** Started as the realtime card starts it: the date under the extra's key, which is a hidden string (""). */
    private static CalendarDetailActivity start(int year, int month, int day) {
        // GregorianCalendar counts months from zero, so month - 1 turns 3 into March: start(2023,
        // 3, 22) carries 22 March 2023 as a Date.
        Intent intent = new Intent().putExtra("", new GregorianCalendar(year, month - 1, day).getTime());
        CalendarDetailActivity activity = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        // setup() runs create, start and resume; idling afterwards lets any work the activity
        // posted during those steps run before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(CalendarDetailActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAlmanacOfTheDateAndStepsADay() {
        CalendarDetailActivity activity = start(2023, 3, 22);
        assertEquals("二〇二三年初一", text(activity, R.id.tv_date));
        assertEquals("癸卯兔  乙卯  己卯", text(activity, R.id.tv_lunar_ymd));
        assertEquals("祭祀  出行  嫁娶  冠笄  安床  入殓  移柩  安葬  ", text(activity, R.id.tv_yi));
        assertEquals("掘井  动土  作灶  栽种  ", text(activity, R.id.tv_dayji));
        assertEquals("城头土", text(activity, R.id.tv_wuxing));
        RecyclerView hours = activity.findViewById(R.id.rv_shichen);
        // The hours list holds twelve items, and its first row has been laid out by the time setup
        // and the idles return, so findViewByPosition(0) finds it.
        assertEquals(12, hours.getAdapter().getItemCount());
        assertEquals("甲子吉", ((TextView) hours.getLayoutManager().findViewByPosition(0)).getText().toString());

        // One tap on the right arrow moves from 22 to 23 March 2023: the date line goes from 初一 to
        // 初二, and only the day pillar changes, from 己卯 to 庚辰, while the year and month pillars
        // stay.
        activity.findViewById(R.id.iv_arrow_right).performClick();
        assertEquals("二〇二三年初二", text(activity, R.id.tv_date));
        assertEquals("癸卯兔  乙卯  庚辰", text(activity, R.id.tv_lunar_ymd));

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePickerStopsAtItsHiddenBackgroundColour() {
        CalendarDetailActivity activity = start(2020, 5, 23);
        assertEquals("庚子鼠  辛巳  丙寅", text(activity, R.id.tv_lunar_ymd));

        // the picker's background colour is a hidden string: Color.parseColor("") throws before the picker is built
        assertThrows(StringIndexOutOfBoundsException.class, () -> activity.findViewById(R.id.tv_bar_title).performClick());
    }
}
