/*
 * Tests the days pager fragment, hosted in a bare activity with the place set to The Bund in
 * Huangpu. The pager builds one tab per served forecast day with index 1 selected, and shows each
 * day's detail in a child fragment of a ViewPager2. shownDay waits until a day's child fragment
 * has a view with a non-empty city name, since pages fill in after the data arrives. The last test
 * removes the pager before its data comes back and checks that no view is left.
 */
package com.obraren.greatweather.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Backend;
import unnamed.DateFormatter;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class GreatDaysOutSideFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<AppCompatActivity> host;

    @Before
    public void locatedOnTheBund() {
        LocationModel place = new LocationModel();
        place.setAdCode("310101");
        // District and POI name together make the city label, "Huangpu The Bund", joined by a
        // space.
        place.setDistrict("Huangpu");
        place.setPoiName("The Bund");
        LocationStore.update(place);
    }

    @After
    public void close() {
        host.destroy();
        LocationStore.update(null);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The shown day's page once its card shows the city. */
    private View shownDay(GreatDaysOutSideFragment pager, int position) {
        AtomicReference<View> shown = new AtomicReference<>();
        Backend.idleUntil(() -> {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which by default is the position, so "f1" is the day at index 1.
            Fragment day = pager.getChildFragmentManager().findFragmentByTag("f" + position);
            View view = day == null ? null : day.getView();
            // The view is stored on every try, so once the wait ends the one that passed is
            // returned.
            shown.set(view);
            return view != null && view.findViewById(R.id.tv_cityName) != null && !text(view, R.id.tv_cityName).isEmpty();
        });
        return shown.get();
    }

    /** The pager opened in a host activity. */
    private GreatDaysOutSideFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout frame = new FrameLayout(host.get());
        frame.setId(View.generateViewId());
        host.get().setContentView(frame);
        GreatDaysOutSideFragment pager = new GreatDaysOutSideFragment();
        host.get().getSupportFragmentManager().beginTransaction().replace(frame.getId(), pager).commitNow();
        return pager;
    }

    @Test
    public void aTabPerDayEachWithThatDaysDetail() {
        GreatDaysOutSideFragment pager = open();
        // Fetches the served page for the same code, to compare tabs and days against.
        WeatherPageDataBean served = Backend.page("310101", 2);

        TabLayout tabs = pager.requireView().findViewById(R.id.tabLayout);
        // Tabs appear after the data arrives; the wait ends at 15, one per forecast day.
        Backend.idleUntil(() -> tabs.getTabCount() == 15);
        // Tab 0 carries the first forecast day's date as DateFormatter formats it.
        assertEquals(DateFormatter.formatDate(served.forecast15DayWeathers.get(0).date), tabs.getTabAt(0).getText().toString());
        // Index 1 is selected at start and is read as today below.
        assertEquals(1, tabs.getSelectedTabPosition());

        View today = shownDay(pager, 1);
        Forecast15DayBean day = served.forecast15DayWeathers.get(1);
        assertEquals("Huangpu The Bund", text(today, R.id.tv_cityName));
        assertEquals(String.valueOf(day.temperature.avg), text(today, R.id.tv_temperature));
        assertEquals(day.sunriseTime, text(today, R.id.tv_sunrise));
        assertEquals(day.sunsetTime, text(today, R.id.tv_sunset));
        assertEquals(day.pressure.avg, text(today, R.id.tv_pressure));

        // Selecting tab 4 moves the pager to item 4, and page f4 then shows day 4's sunrise and
        // average temperature.
        tabs.getTabAt(4).select();
        assertEquals(4, ((ViewPager2) pager.requireView().findViewById(R.id.viewPager)).getCurrentItem());
        View later = shownDay(pager, 4);
        assertEquals(served.forecast15DayWeathers.get(4).sunriseTime, text(later, R.id.tv_sunrise));
        assertEquals(String.valueOf(served.forecast15DayWeathers.get(4).temperature.avg), text(later, R.id.tv_temperature));
    }

    @Test
    public void aPageLeftBeforeItsDaysArriveIgnoresThem() {
        GreatDaysOutSideFragment pager = open();
        // Removed synchronously, before its data returns.
        host.get().getSupportFragmentManager().beginTransaction().remove(pager).commitNow();

        Backend.page("310101", 2);  // asked after the page's own request, so that one has come back too
        // The removed pager's view stays null once the data is back.
        assertNull(pager.getView());
    }
}
