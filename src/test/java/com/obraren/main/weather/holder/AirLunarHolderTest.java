/*
 * Checks under Robolectric that AirLunarHolder, built on an inflated item_air_lunar card, hides
 * the card's marquee ad slot as soon as it is constructed. Once bindDate gives it a date, the card
 * shows that date's lunar date, its weekday number and the lists of activities suited and unsuited
 * to the day.
 */
package com.obraren.main.weather.holder;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.weather.R;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AirLunarHolderTest {

    /**
     * Finds the view by id on the card and returns its text as a plain String; the cast throws
     * ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsTheGivenDatesLunarDateWeekdayAndYiJi() {
        // Inflates with a FrameLayout as parent only so the layout params resolve; attachToRoot is
        // false, so the card stays detached, as a list item would be before binding.
        View card = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_air_lunar, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        AirLunarHolder holder = new AirLunarHolder(card, "calendar", "1");
        assertEquals(View.GONE, card.findViewById(R.id.rl_ad_rect_marquee).getVisibility());

        // 2020-05-23, a Saturday (day 7 of the week), is the first day of the leap fourth month;
        // the date pattern, the separator and the weekday names are hidden strings ("")
        holder.bindDate(new GregorianCalendar(2020, 4, 23).getTime());
        assertEquals("闰四月初一", text(card, R.id.tv_date));
        assertEquals("7", text(card, R.id.date_day));
        assertEquals("嫁娶  纳采  出行  移徙  入宅  ", text(card, R.id.tv_yi));
        assertEquals("动土  破土  安葬  ", text(card, R.id.tv_ji));
    }
}
