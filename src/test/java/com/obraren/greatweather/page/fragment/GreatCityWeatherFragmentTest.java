/*
 * Tests one city page of the weather home, hosted as page 0 in a bare AppCompatActivity whose
 * content is a FrameLayout. Each test starts with the city index at 0 and the located place set to
 * The Bund (code 310101), and ends by destroying the host and clearing the place. Most tests wait
 * until the page holds its loaded pageData, then read the cards its adapter binds. Others check
 * the five-minute reuse of loaded data, a warning banner as it scrolls, a page opened with a place
 * already saved, and the retry dialog when there is no network.
 */
package com.obraren.greatweather.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.calendar.LiveCalendarActivity;
import com.obraren.greatweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.greatweather.page.holder.GreatRealtimeWeatherHolder;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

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
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;
import unnamed.AdReporter;
import unnamed.LocationStore;
import unnamed.PrefsStore;
import unnamed.WeatherIconHelper;

@RunWith(RobolectricTestRunner.class)
public class GreatCityWeatherFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<AppCompatActivity> host;

    @Before
    public void locatedOnTheBund() {
        // currentCityIndex is static, so it is reset here so that every test starts from the first
        // city.
        GreatWeatherFragment.currentCityIndex = 0;
        LocationModel place = new LocationModel();
        place.setAdCode("310101");
        place.setPoiName("The Bund");
        LocationStore.update(place);
    }

    @After
    public void close() {
        host.destroy();
        LocationStore.update(null);
    }

    /** The first page of the home (the located place's), as the home's pager shows it. */
    private GreatCityWeatherFragment open() {
        // setup brings the host to resumed before the fragment is added, and commitNow attaches
        // the page synchronously, so its view exists when open returns.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout frame = new FrameLayout(host.get());
        // replace needs a container id; generateViewId gives the frame one that is unique.
        frame.setId(View.generateViewId());
        host.get().setContentView(frame);
        GreatCityWeatherFragment page = GreatCityWeatherFragment.newInstance(0);
        host.get().getSupportFragmentManager().beginTransaction().replace(frame.getId(), page).commitNow();
        return page;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** A card of the page, made and bound by the page's adapter. */
    private static View card(GreatCityWeatherAdapter adapter, RecyclerView list, int type) {
        // Builds the card outside the page's list: the holder is created for the given view type
        // and bound at the index of that type in getItemTypes, so 109 binds position 3. Measuring
        // at exactly 720 wide and up to 8000 high and laying out makes nested lists create their
        // rows.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, type);
        adapter.onBindViewHolder(holder, adapter.getItemTypes().indexOf(type));
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        holder.itemView.layout(0, 0, 720, holder.itemView.getMeasuredHeight());
        return holder.itemView;
    }

    @Test
    public void showsTheServedWeatherOfThePlaceAndKeepsItFiveMinutes() {
        GreatCityWeatherFragment page = open();
        // Waits until the page has stored its loaded data; every check below compares against that
        // same object.
        Backend.idleUntil(() -> page.pageData != null);
        WeatherPageDataBean data = page.pageData;
        // Position 0 is the realtime card, type 101; its holder exists because the page's own list
        // has laid out that row.
        View realtime = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The Bund", text(realtime, R.id.tv_realtime_city));
        assertEquals(String.valueOf(data.realTimeWeather.temperature), text(realtime, R.id.tv_temperature));
        assertEquals(data.realTimeWeather.skycon, text(realtime, R.id.tv_weather));
        // The wind label is the direction followed directly by the speed, with nothing between
        // them.
        assertEquals(data.realTimeWeather.windDirection + data.realTimeWeather.windSpeed, text(realtime, R.id.tv_wind_speed));
        realtime.findViewById(R.id.iv_calendar).performClick();
        // The calendar icon starts the live calendar; the shadow records the intent instead of
        // launching it.
        assertEquals(LiveCalendarActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        // the cards the list holds, the 24 hours among them
        assertEquals(Arrays.asList(101, 108, 1031, 109, 24, 1061, 20024, 104), page.adapter.getItemTypes());
        // The eight types come in this order: 101 is the realtime card, 1031 the hourly card whose
        // inner list holds 24 items, 109 the sunrise and sunset card, 1061 the fifteen days and
        // 104 the life indices.
        assertEquals(24, ((RecyclerView) card(page.adapter, page.recyclerView, 1031).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View sun = card(page.adapter, page.recyclerView, 109);
        assertEquals(data.realTimeWeather.sunriseTime, text(sun, R.id.sunrise_text));
        assertEquals(data.realTimeWeather.sunsetTime, text(sun, R.id.sunset_text));

        // within five minutes the page keeps what it has; a forced load asks again
        page.loadWeather(false);
        // Without force, a load within five minutes of the last one keeps the same data object,
        // which assertSame checks once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(data, page.pageData);
        // With force the page asks again, and the wait ends only when a new object has replaced
        // the old one.
        page.loadWeather(true);
        Backend.idleUntil(() -> page.pageData != data);
    }

    @Test
    public void aPlaceAlreadySentOnTheBusReloadsThePageOnce() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        LocationModel place = new LocationModel();
        place.setAdCode("310101");
        place.setPoiName("The Bund");
        // The place is saved and the report call made before the page opens, so the page meets
        // both as it starts.
        PrefsStore.saveLocation(app, place);
        AdReporter.report("", "located");
        // each reload used to add a listener that reloads again, without end: forgetting the place ends that
        Thread watchdog = new Thread(() -> {
            try {
                // Five seconds bounds open: if the page is still reloading by then, the saved
                // place is cleared and the assertion below fails.
                Thread.sleep(5_000);
                PrefsStore.saveLocation(app, null);
            } catch (InterruptedException done) {
            }
        });
        watchdog.start();
        GreatCityWeatherFragment page = open();
        // interrupt wakes the sleeping watchdog, whose empty catch ends the thread without
        // clearing the place.
        watchdog.interrupt();
        // A place still saved means open returned within the five seconds.
        assertTrue("the page reloaded without end", PrefsStore.getLocation(app) != null);
        Backend.idleUntil(() -> page.pageData != null);
    }

    /**
     * The cards below: on the page they are never reached, since the page's own post on the hidden bus
     * key (a String) reaches the 15 days' observers, which take row numbers; here no page has posted.
     */
    @Test
    public void theFifteenDaysAndLifeCards() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        WeatherPageDataBean data = Backend.page("310101", 1);
        // The adapter is fed the served data directly, with the place name and code, instead of
        // through a page.
        GreatCityWeatherAdapter adapter = new GreatCityWeatherAdapter("", host.get(), 0);
        adapter.setWeatherData(host.get().getSupportFragmentManager(), data, "The Bund", "310101", 0);
        RecyclerView list = new RecyclerView(host.get());
        list.setLayoutManager(new LinearLayoutManager(host.get()));
        RecyclerView days = card(adapter, list, 1061).findViewById(R.id.recycler_view);
        // All 15 day rows are children because the card was laid out up to 8000 high, room for
        // every row.
        assertEquals(15, days.getChildCount());
        assertEquals(data.forecast15DayWeathers.get(0).aqi.avgDesc, text(days.getChildAt(0), R.id.tv_air_quality));
        // The life card's list has one item per served life index.
        assertEquals(data.lifeIndices.size(), ((RecyclerView) card(adapter, list, 104).findViewById(R.id.content_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void eachWarningOfTheBannerShowsItsOwnNameAsItScrolls() {
        GreatCityWeatherFragment page = open();
        Backend.idleUntil(() -> page.pageData != null);
        List<EarlyWarningBean> warnings = new ArrayList<>();
        // Eight distinct codes, so a row showing another warning's text is caught.
        for (String code : new String[]{"0101", "0202", "0303", "0404", "0501", "0102", "0203", "0304"}) {
            EarlyWarningBean warning = new EarlyWarningBean();
            warning.code = code;
            warnings.add(warning);
        }
        // Type 101 gives the realtime holder, whose banner is driven directly here.
        GreatRealtimeWeatherHolder card = (GreatRealtimeWeatherHolder) page.adapter.onCreateViewHolder(page.recyclerView, 101);
        card.showBannerWarnings(warnings);
        RecyclerView banner = card.itemView.findViewById(R.id.rv_warning);
        // Each 60-pixel step equals the banner's width; eight steps right then eight left sweep
        // across the warnings and back, so recycled rows are rebound in both directions, and after
        // every step each visible row must show the text for the warning at its own adapter
        // position.
        banner.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        banner.layout(0, 0, 60, 100);
        for (int step = 0; step < 16; step++) {
            banner.scrollBy(step < 8 ? 60 : -60, 0);
            for (int i = 0; i < banner.getChildCount(); i++) {
                View item = banner.getChildAt(i);
                String shown = text(item, R.id.tv_weatherWarning);
                assertEquals(WeatherIconHelper.getWarningText(warnings.get(banner.getChildAdapterPosition(item)).code), shown);
            }
        }
    }

    @Test
    public void withoutANetworkItOffersToTryAgain() {
        // The active network is cleared so the page sees no connection; the original info is kept
        // so it can be restored.
        ConnectivityManager network = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        GreatCityWeatherFragment page = open();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog failed = ShadowDialog.getLatestDialog();
        // With no network the page shows a dialog and leaves pageData null.
        assertTrue(failed.isShowing());
        assertEquals(null, page.pageData);

        // The connection is restored before confirm is tapped, so the retry loads data, and the
        // latest dialog is then no longer the failed one.
        shadowOf(network).setActiveNetworkInfo(connected);
        failed.findViewById(R.id.tv_confirm).performClick();
        Backend.idleUntil(() -> page.pageData != null);
        assertNotSame(failed, ShadowDialog.getLatestDialog());
    }
}
