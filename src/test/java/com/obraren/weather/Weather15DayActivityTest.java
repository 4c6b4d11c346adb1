/*
 * Exercises the fifteen-day forecast against the backend. Weather15DayActivity fills a day list
 * and a pager that opens on today, and caches one PageConfigBean in ObjectCache under a key per
 * day. A recreated activity keeps a single fragment. An unknown city shows one failure toast and
 * leaves the pager without an adapter. DayWeatherAdapter, given a fetched configuration and a day
 * index, builds that day's rows: day, life indices, almanac and news. Data arrives asynchronously,
 * so each screen test waits on the pager adapter or the toast.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obraren.main.weather.holder.AirLunarHolder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.adapter.DayWeatherAdapter;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.fragment.Weather15DayFragment;
import com.obraren.weather.holder.WeatherLivingMjHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.PageConfigBean;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;
import unnamed.AdLoader2;
import unnamed.ObjectCache;

@RunWith(RobolectricTestRunner.class)
public class Weather15DayActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** The host starts the screen with a city: its injector reads every extra under one hidden key. */
    private static Weather15DayActivity start(String city) {
        // Builds the activity through to resumed, with the city id as its only extra.
        return Robolectric.buildActivity(Weather15DayActivity.class, new Intent().putExtra("", city)).setup().get();
    }

    @Test
    public void theCitysFifteenDaysOpenAtTodayAndTheDayPagesStopAtTheirHiddenArgumentKeys() {
        Weather15DayActivity activity = start("310101");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager gets its adapter only once the city's data has arrived.
        Backend.idleUntil(() -> pager.getAdapter() != null);

        RecyclerView days = activity.findViewById(R.id.content_recycler_view);
        // One row for each of the fifteen days.
        assertEquals(15, days.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem()); // day 0 (today) + 1: the days start with yesterday
        // The configuration is cached under a key per day index; index 14 maps to the same object
        // as index 1, so all days share one configuration.
        PageConfigBean config = (PageConfigBean) ObjectCache.get(Weather15DayFragment.PAGE_CONFIG_KEY + 1);
        // LocalDate.toString gives the ISO form, for example "2020-05-23", which the day at index
        // 1 must match.
        assertEquals(LocalDate.now().toString(), config.forecast15DayWeathers.get(1).date);
        assertSame(config, ObjectCache.get(Weather15DayFragment.PAGE_CONFIG_KEY + 14));

        // the day page reads its index, city and cached configuration under hidden keys: it finds none
        DayWeatherFragment page = (DayWeatherFragment) ((MainSectionsPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView cards = page.getView().findViewById(R.id.content_recycler_view);
        // The day page finds nothing under its keys, so its list has no cards.
        assertEquals(0, cards.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedTheScreenKeepsOneFifteenDaysPageWhoseCloseFinishesIt() {
        ActivityController<Weather15DayActivity> controller = Robolectric.buildActivity(Weather15DayActivity.class,
                new Intent().putExtra("", "310101")).setup();
        Backend.idleUntil(() -> ((ViewPager) controller.get().findViewById(R.id.view_pager)).getAdapter() != null);
        // recreate destroys the activity and rebuilds it from saved state; the check is that
        // restoring does not add a second fragment.
        controller.recreate();
        Weather15DayActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownCityToastsTheFailureAndShowsNoDays() {
        Weather15DayActivity activity = start("999999");
        // Exactly one toast is expected, and its text names the unknown id.
        Backend.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("no city 999999", ShadowToast.getTextOfLatestToast());
        // On failure, the pager's adapter is never set.
        assertNull(((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void aDayPageShowsThatDaysWeatherLifeIndicesAndAlmanac() {
        AtomicReference<PageConfigBean> answer = new AtomicReference<>();
        // Fetches the configuration directly through AdLoader2, outside any screen; onFailure does
        // nothing, so a failure leaves answer null.
        AdLoader2.getInstance().requestPageConfig("110101", new IResponse<PageConfigBean>() {
            @Override
            public void onSuccess(PageConfigBean config) {
                answer.set(config);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        Backend.idleUntil(() -> answer.get() != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A real RecyclerView with a layout manager gives onCreateViewHolder a parent to inflate
        // item views into.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        DayWeatherAdapter adapter = new DayWeatherAdapter("110101", "Dongcheng", activity.getSupportFragmentManager(), activity, null, null);

        // The index selects which of the fetched days the rows show, here the fourth.
        adapter.setPageConfig(answer.get(), 3);

        Forecast15DayBean day = answer.get().forecast15DayWeathers.get(3);
        // The row types come in this order, so positions 0 to 2 below are the day, life and
        // almanac rows.
        assertEquals(Arrays.asList(DayWeatherAdapter.TYPE_DAY, DayWeatherAdapter.TYPE_LIFE,
                DayWeatherAdapter.TYPE_ALMANAC, DayWeatherAdapter.TYPE_NEWS), adapter.itemTypes);
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, DayWeatherAdapter.TYPE_DAY);
        adapter.onBindViewHolder(header, 0);
        assertEquals(day.date, ((TextView) header.itemView.findViewById(R.id.tv_day_date)).getText().toString());
        // The expected text is "min° ~ max°"; for example, a minimum of 12 and a maximum of 20
        // give "12° ~ 20°".
        assertEquals(day.temperature.min + "° ~ " + day.temperature.max + "°",
                ((TextView) header.itemView.findViewById(R.id.tv_day_temperature)).getText().toString());
        WeatherLivingMjHolder life = (WeatherLivingMjHolder) adapter.onCreateViewHolder(parent, DayWeatherAdapter.TYPE_LIFE);
        adapter.onBindViewHolder(life, 1);
        // The life card's inner adapter holds one item per life index of that day.
        assertEquals(day.lifeIndices.size(), life.livingAdapter.getItemCount());
        // the almanac card of that date: its weekday names are hidden strings, so the day's number shows
        AirLunarHolder almanac = (AirLunarHolder) adapter.onCreateViewHolder(parent, DayWeatherAdapter.TYPE_ALMANAC);
        adapter.onBindViewHolder(almanac, 2);
        // Maps the ISO weekday to the card's number as value mod 7 plus 1: Sunday (7) gives 1,
        // Monday (1) gives 2, and Saturday (6) gives 7.
        assertEquals(String.valueOf(LocalDate.parse(day.date).getDayOfWeek().getValue() % 7 + 1),
                ((TextView) almanac.itemView.findViewById(R.id.date_day)).getText().toString());
    }
}
