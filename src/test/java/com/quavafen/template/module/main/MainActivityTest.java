/*
 * Robolectric tests of the main screen's tab bar against the Backend rule's local server. Before
 * each test the MainViewModel singleton's tabs and the CityRepository singleton are cleared, so a
 * test reads only its own tab request and its own saved cities. After each test the screen started
 * into `start` is paused, stopped and destroyed. The tab titles are read from the TabLayout once
 * the tab LiveData has taken its answer.
 */
package com.quavafen.template.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.quavafen.template.R;
import com.quavafen.template.module.mine.MineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void noTabsYet() {
        // Resets the held tab value to null, so the value collected later comes from this test's
        // request and not from a list an earlier test left in the singleton.
        MainViewModel.INSTANCE.updateTabs(null);
        // the weather tab reads the saved cities of this test's app (none), not another test's
        unnamed.CityRepository.instance = null;
    }

    /**
     * Every test assigns this when it starts the screen, because closeTheScreen reads it.
     */
    private ActivityController<MainActivity> start;

    /** The screen's pages stop, so that they don't go on with the next test's saved cities. */
    @After
    public void closeTheScreen() {
        start.pause().stop().destroy();
    }

    /**
     * Starts the screen and returns the TabLayout's titles in tab order, for example ["Mine"] when
     * the request fails.
     */
    private List<String> startAndReadTabs() {
        List<Object> answers = new ArrayList<>();
        // The observer is registered before the activity starts, so it sees both the held value
        // and the answer that follows.
        MainViewModel.INSTANCE.getTabs().observeForever(answers::add);
        start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = start.get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        // the first value is the one already held; the second is the tab request's
        Backend.idleUntil(() -> answers.size() == 2);
        // The two collected values only mark when the request has answered; the result comes from
        // the tabs the view built.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void startsToTheTabsTheBackendLists() {
        assertEquals(Arrays.asList("Weather", "Forecast", "Alerts", "Wallpaper", "Mine"), startAndReadTabs());
    }

    @Test
    public void showsOnlyMineWithNeitherBackendNorCache() {
        // With the server gone before the screen starts, the tab request fails, and only the
        // "Mine" tab is shown.
        backend.stop();

        assertEquals(Arrays.asList("Mine"), startAndReadTabs());
    }

    @Test
    public void mineTabOpens() {
        start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = start.get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        // Waits for the full list from the backend. In the served order "Mine" is the fifth tab,
        // which is index 4.
        Backend.idleUntil(() -> tabs.getTabCount() == 5);

        tabs.getTabAt(4).select();
        Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MineFragment);

        // Selecting the tab is not enough by itself; the fragment in the container must also have
        // reached the resumed state.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container).isResumed());
    }
}
