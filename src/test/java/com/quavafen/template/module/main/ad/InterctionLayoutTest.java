/*
 * Tests the handshake between the main screen and its interstitial layout. The test object
 * subscribes to the default EventBus and logs each AdStatusEvent as "status N" and each
 * AdStateEvent as "done". It creates and starts MainActivity without resuming it, then reads its
 * private interctionLayout by reflection. It clears the log and idles the main looper so the ad
 * answer arrives. The MainViewModel tabs, the CityRepository singleton and the static AdConfig
 * pending-show flag are shared across tests, so they are reset around each one.
 */
package com.quavafen.template.module.main.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.main.MainViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import unnamed.AdConfig;
import unnamed.AdStateEvent;
import unnamed.AdStatusEvent;

@RunWith(RobolectricTestRunner.class)
public class InterctionLayoutTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Holds events in arrival order. It can include events from main screens started by earlier
     * tests, which stay registered, so checks look only at the last entries or at the first
     * entries after a clear.
     */
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onStatus(AdStatusEvent event) {
        events.add("status " + event.getStatus());
    }

    @Subscribe
    public void onState(AdStateEvent event) {
        events.add("done");
    }

    @Before
    public void listen() {
        // Registers before the activity exists, so no event posted after the clear can be missed.
        EventBus.getDefault().register(this);
        MainViewModel.INSTANCE.updateTabs(null);
        unnamed.CityRepository.instance = null; // the weather tab reads this test's saved cities (none)
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        // Clears the static flag so that a true value set by one test does not carry into the
        // next.
        AdConfig.setPendingShow(false);
    }

    /** The main screen's interstitial: asked for with the tabs the screen shows, then answered. */
    private InterctionLayout startMainScreen() throws Exception {
        // Only create and start are run; resume is not.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
        // The layout is a private field, so it is read by reflection.
        Field field = MainActivity.class.getDeclaredField("interctionLayout");
        field.setAccessible(true);
        InterctionLayout layout = (InterctionLayout) field.get(activity);
        // Before the looper has run, the request is still outstanding, so the layout is not idle
        // yet.
        assertFalse(layout.isAdIdle());
        // Drops the events posted during create and start, so only the events from the answer
        // remain.
        events.clear();
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    @Test
    public void withNoAdTheMainScreenIsToldItIsDone() throws Exception {
        // With no ad, the layout turns idle and the last two events are status 10 followed by
        // done.
        assertTrue(startMainScreen().isAdIdle());
        // (main screens of earlier tests in this JVM answer their own requests too)
        assertEquals(List.of("status 10", "done"), events.subList(events.size() - 2, events.size()));
    }

    @Test
    public void aPendingShowIsAnsweredOnce() throws Exception {
        AdConfig.setPendingShow(true);
        startMainScreen();

        // A pending show adds status 6 before the usual status 10 and done, exactly once, and the
        // flag is cleared afterwards.
        assertEquals(List.of("status 6", "status 10", "done"), events.subList(0, 3));
        assertEquals(1, Collections.frequency(events, "status 6"));
        assertFalse(AdConfig.isPendingShow());
    }
}
