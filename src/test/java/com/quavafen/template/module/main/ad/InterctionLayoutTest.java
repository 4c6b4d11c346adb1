package com.quavafen.template.module.main.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.template.module.main.MainActivity;

import java.util.ArrayList;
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
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        AdConfig.setPendingShow(false);
    }

    private InterctionLayout showAd() {
        InterctionLayout layout = new InterctionLayout();
        unnamed.CityRepository.instance = null; // the weather tab reads this test's saved cities (none)
        layout.showAd(Robolectric.buildActivity(MainActivity.class).setup().get(), "main_insert");
        assertFalse(layout.isAdIdle());
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    @Test
    public void withNoAdTheMainScreenIsToldItIsDone() {
        assertTrue(showAd().isAdIdle());
        assertEquals(List.of("status 10", "done"), events);
    }

    @Test
    public void aPendingShowIsAnsweredOnce() {
        AdConfig.setPendingShow(true);
        showAd();

        assertEquals(List.of("status 6", "status 10", "done"), events);
        assertFalse(AdConfig.isPendingShow());
    }
}
