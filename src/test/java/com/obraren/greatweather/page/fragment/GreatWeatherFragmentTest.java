/*
 * Tests the weather home, which pages through saved cities with one GreatCityWeatherFragment per
 * city. Before each test the repository, view-model factory and the home's static city list and
 * index are cleared, and two cities are saved: Huangpu (310101) first, then Futian (440304). open
 * hosts the home and runs the main looper task by task until its sections adapter exists. The
 * tests then check the page count and order, the family label dialog, an index left past the end
 * after a deletion, and a located place that matches a saved city.
 */
package com.obraren.greatweather.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.greatweather.page.dialog.GreatFamilyDialog;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;
import testing.Cities;
import unnamed.CityRepository;
import unnamed.LocationStore;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class GreatWeatherFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<AppCompatActivity> host;

    @Before
    public void twoSavedCities() {
        // Nulling these statics makes each test build them afresh instead of reusing state from an
        // earlier test.
        CityRepository.instance = null;
        ViewModelFactory.INSTANCE = null;
        GreatWeatherFragment.cityList = null;
        GreatWeatherFragment.currentCityIndex = 0;
        Cities.save(true, "310101", "Huangpu");
        Cities.save(false, "440304", "Futian");
    }

    /** The home's reloads never end (its own event, under a hidden key, reloads it): its observers go with it. */
    @After
    public void close() {
        host.destroy();
    }

    /** Runs the main looper a task at a time until the condition holds (it is never idle for long). */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before every single task, so the wait stops as soon as it
        // holds; with nothing queued the loop sleeps 5 ms so background work can post, and it
        // fails once 10 seconds have passed.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                Thread.sleep(5);
            }
        }
    }

    private GreatWeatherFragment open() throws InterruptedException {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout frame = new FrameLayout(host.get());
        frame.setId(View.generateViewId());
        host.get().setContentView(frame);
        GreatWeatherFragment home = new GreatWeatherFragment();
        host.get().getSupportFragmentManager().beginTransaction().replace(frame.getId(), home).commitNow();
        // The wait ends once the home has set its sections adapter.
        runUntil(() -> home.sectionsAdapter != null);
        return home;
    }

    @Test
    public void aHomeOpenedAfterTheCityOfItsLastPageWasDeletedShowsTheCityLeft() throws InterruptedException {
        GreatWeatherFragment.currentCityIndex = 1; // an earlier home was left on Futian's page, then Futian was deleted
        AtomicBoolean deleted = new AtomicBoolean();
        // The delete goes through the repository's async call; its callback sets the flag, and the
        // home opens only after idleUntil sees it.
        CityRepository.getInstance(Utils.getApp()).deleteCityAsync("Futian", new CityRepository.CityCallback() {
            @Override
            public void onCityFound(CityInfo city) {
                deleted.set(true);
            }

            @Override
            public void onError(String error) {
            }
        });
        Backend.idleUntil(deleted::get);
        open();
        // With only Huangpu left, index 1 is out of range, and the home has reset it to 0.
        assertEquals(0, GreatWeatherFragment.currentCityIndex);
    }

    @Test
    public void aPagePerSavedCityAndAFamilyLabelPerCity() throws InterruptedException {
        GreatWeatherFragment home = open();

        List<String> codes = new ArrayList<>();
        // The static city list keeps the saved order, Huangpu then Futian, with one section per
        // city.
        for (CityInfoBean city : GreatWeatherFragment.cityList) {
            codes.add(city.getCitycode());
        }
        assertEquals(Arrays.asList("310101", "440304"), codes);
        assertEquals(2, home.sectionsAdapter.getCount());
        assertTrue(home.sectionsAdapter.getItem(1) instanceof GreatCityWeatherFragment);

        // the family label of the shown city: a name is needed, then it is kept under the city's code
        home.avatarView.performClick();
        GreatFamilyDialog family = (GreatFamilyDialog) ShadowDialog.getLatestDialog();
        // Confirming with no name entered leaves the dialog open.
        family.confirmButton.performClick();
        assertTrue(family.isShowing());
        family.inputEditText.setText("Mom");
        // Picking the second option puts 2 after the name, so the label kept under Huangpu's code
        // is Mom2, while Futian's stays untouched.
        family.option2Icon.performClick();
        family.confirmButton.performClick();
        assertFalse(family.isShowing());
        assertEquals("Mom2", PrefsHelper.getString("310101"));
        assertEquals("", PrefsHelper.getString("440304"));

        // the city manager's route is a hidden string: ARouter refuses the empty path
        assertThrows(RuntimeException.class, () -> home.locationView.performClick());
    }

    @Test
    public void aLocatedPlaceNamedAsASavedCityKeepsAPagePerCity() throws InterruptedException {
        // Locating at Futian's code and district, a city already saved, must not add a third page:
        // the count stays at two.
        LocationModel place = new LocationModel();
        place.setAdCode("440304");
        place.setDistrict("Futian");
        LocationStore.update(place);
        try {
            assertEquals(2, open().sectionsAdapter.getCount());
        } finally {
            // The finally clears the static place even when the assertion fails.
            LocationStore.update(null);
        }
    }
}
