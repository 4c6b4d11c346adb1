/*
 * Checks the notice settings screen against the Backend rule's data. It covers the morning and
 * evening switches and times first loaded, a switch turned off and saved, and a second opening
 * that reads the saved state back along with whether system notifications are enabled. A switch's
 * state is read from the drawable resource its background was created from.
 */
package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import com.obraren.weather.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class WeatherNoticeActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * open returns only after pmTime is non-null, so assertions never see the screen before its
     * notices are loaded.
     */
    private static WeatherNoticeActivity open() {
        WeatherNoticeActivity activity = Robolectric.buildActivity(WeatherNoticeActivity.class).setup().get();
        Backend.idleUntil(() -> activity.pmTime != null);
        return activity;
    }

    /**
     * getCreatedFromResId reports which drawable resource the background came from, letting
     * wn_btn_open and wn_btn_close stand for on and off.
     */
    private static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(WeatherNoticeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The times are joined and split by a hidden separator, "" here: 19:00 shows as "190" and is saved back as 1:09. */
    @Test
    public void loadsTheDevicesNoticesSavesTheSwitchedOnesAndShowsTheNotificationState() {
        WeatherNoticeActivity activity = open();
        assertEquals(R.drawable.wn_btn_open, drawable(activity.amSwitchView));
        assertEquals(R.drawable.wn_btn_open, drawable(activity.notifySwitch));
        assertEquals("70", text(activity, R.id.tv_am_trchange_time));
        assertEquals("190", text(activity, R.id.tv_pm_trchange_time));

        activity.amSwitchLayout.performClick();
        // The morning switch's change is awaited, while the lock switch below is checked right
        // after its click.
        Backend.idleUntil(() -> drawable(activity.amSwitchView) == R.drawable.wn_btn_close);
        activity.lockSwitchView.performClick();
        assertEquals(R.drawable.wn_btn_close, drawable(activity.lockSwitchView));

        // Notifications are turned off before the second opening, so notifySwitch must show closed
        // there after showing open the first time.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        WeatherNoticeActivity again = open();
        assertEquals(R.drawable.wn_btn_close, drawable(again.amSwitchView));
        assertEquals(R.drawable.wn_btn_open, drawable(again.pmSwitchView));
        // The reopened screen shows the saved evening time as 19, not the 190 first loaded.
        assertEquals("19", text(again, R.id.tv_pm_trchange_time));
        assertEquals(R.drawable.wn_btn_close, drawable(again.lockSwitchView));
        assertEquals(R.drawable.wn_btn_close, drawable(again.notifySwitch));
    }
}
