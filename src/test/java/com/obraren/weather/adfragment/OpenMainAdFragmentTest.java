/*
 * Checks that OpenMainAdFragment, when it resumes again after a pause, removes itself and calls
 * its dismiss listener when no ad is available. It also checks that the fragment stays in place
 * when the ad_disabled preference is set. The dismissed field counts listener calls, and showTwice
 * must run after any preference has been written.
 */
package com.obraren.weather.adfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenMainAdFragmentTest {

    /**
     * Counts dismissListener calls; it starts at zero in every test because JUnit creates a new
     * instance for each test.
     */
    private int dismissed;

    /** Shows the fragment, then the user leaves the screen and comes back (the ad loads when it is shown again). */
    private OpenMainAdFragment showTwice(ActivityController<AppCompatActivity> controller) {
        OpenMainAdFragment fragment = new OpenMainAdFragment();
        fragment.dismissListener = () -> dismissed++;
        // commitNow attaches the fragment synchronously, so the pause and resume that follow reach
        // it.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        controller.pause().resume();
        // Runs the pending main-looper tasks, so work posted on resume finishes before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void withNoAdTheFragmentRemovesItself() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        showTwice(controller);

        assertNull(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertEquals(1, dismissed);
    }

    @Test
    public void theAdOffSwitchKeepsItWithoutAnAd() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commit() writes the flag synchronously, so it is already stored when the fragment
        // resumes.
        controller.get().getSharedPreferences("ad_state", Context.MODE_PRIVATE).edit().putBoolean("ad_disabled", true).commit();
        OpenMainAdFragment fragment = showTwice(controller);

        assertSame(fragment, controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertFalse(dismissed > 0);
    }
}
