/*
 * Hosts BaiDuNewsFragment in a bare AppCompatActivity while the Backend rule serves its channels.
 * One test waits for the channels and expects the wait to stop in Color.parseColor, with the four
 * served ids already in the adapter. The other tests check that a fragment made again on recreate
 * still shows its tabs. They also check that a fragment removed before its channels arrive fills
 * tabIndexMap but leaves the adapter empty.
 */
package com.oppo.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class BaiDuNewsFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void loadsTheServedChannelsIntoItsPagerUntilTheHiddenTabColourStopsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaiDuNewsFragment fragment = BaiDuNewsFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // These visibilities already hold right after commitNow, before any channel has loaded.
        assertEquals(View.VISIBLE, fragment.binding.tabsContainer.getVisibility());
        assertEquals(View.GONE, fragment.binding.noTabsContainer.getVisibility());
        RuntimeException stop = null;
        // The exception is caught, not asserted, so the adapter can still be inspected once tab
        // setup has stopped.
        try {
            Backend.idleUntil(() -> !fragment.adapter.channelIds.isEmpty());
        } catch (RuntimeException e) {
            stop = e;
        }
        // configureTab stops at Color.parseColor of a hidden colour
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("parseColor")));
        // channelIds already holds the four served ids in order, so they are set before the colour
        // step that throws.
        assertEquals(Arrays.asList("1022", "1001", "1013", "1006"), fragment.adapter.channelIds);
        assertTrue(fragment.adapter.createFragment(0).getClass().getName().startsWith("com.xm.ark.content"));
    }

    @Test
    public void aFragmentMadeAgainByTheSystemStillShowsItsTabs() {
        backend.stop(); // no channels come, so none stop it at the hidden tab colour
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, BaiDuNewsFragment.newInstance(true)).commitNow();
        // recreate has the framework rebuild the fragment from saved state, so again is a new
        // instance found by its container id.
        host.recreate();
        BaiDuNewsFragment again = (BaiDuNewsFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(View.VISIBLE, again.binding.tabsContainer.getVisibility());
    }

    @Test
    public void aFragmentLeftBeforeItsChannelsArriveIgnoresThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaiDuNewsFragment left = BaiDuNewsFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        // The fragment is removed before its request returns. The wait ends when tabIndexMap
        // fills, showing the response was handled, yet the adapter must have received no ids.
        activity.getSupportFragmentManager().beginTransaction().remove(left).commitNow();

        Backend.idleUntil(() -> !left.tabIndexMap.isEmpty());
        assertTrue(left.adapter.channelIds.isEmpty());
    }
}
